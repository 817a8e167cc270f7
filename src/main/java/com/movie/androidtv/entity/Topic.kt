/*
 * Holds one topic record along with its related content, and can open that topic's detail page.
 * The plain fields default to zero or empty. The last three fields carry nested data: a featured
 * video, child topics and a video list. The jump method passes only topic_id, so the detail page
 * has to reload everything else from that id.
 */
package com.movie.androidtv.entity

import com.almedor.naga.Luwa
import com.movie.androidtv.PageTopicDetail

open class Topic : BaseModel() {
    var topic_id: Int = 0
    var topic_name: String = ""
    var topic_en: String = ""
    var topic_sub: String = ""
    var topic_letter: String = ""
    var topic_color: String = ""
    var topic_tpl: String = ""
    var topic_type: String = ""
    var topic_pic: String = ""
    var topic_pic_thumb: String = ""
    var topic_pic_slide: String = ""
    var topic_key: String = ""
    var topic_des: String = ""
    var topic_title: String = ""
    var topic_blurb: String = ""//简介
    var topic_remarks: String = ""   //备注
    var topic_time_label: String = ""   //描述时间
    var topic_level: Int = 0
    var topic_status: Int = 0
    var topic_sort: Int = 0
    var topic_tag: String = ""
    var topic_rel_vod: String = ""
    var topic_rel_art: String = ""
    var topic_hits: Int = 0
    var topic_hits_day: Int = 0
    var topic_hits_week: Int = 0
    var topic_hits_month: Int = 0
    var topic_score: Double = 0.0
    var topic_score_all: Int = 0
    var topic_score_num: Int = 0
    var topic_up: Int = 0
    var topic_down: Int = 0
    var topic_time: Int = 0
    var topic_time_add: Int = 0
    var topic_time_hits: Int = 0
    var topic_time_make: Int = 0
    var topic_content: String = ""
    var topic_extend: String = ""

    /**
     * Featured video for the topic; stays null unless something assigns it.
     */
    var top_vod: Vod? = null
    /**
     * Child topics of the same class, so the tree can nest; it starts as an empty read-only list.
     */
    var topics: List<Topic> = listOf()

    /**
     * Starts as a mutable list, but the declared List type gives callers read-only access.
     */
    var vods: List<Vod> = mutableListOf()

    /**
     * Passes the id as a string under the key topic_id, so id 12 is sent as "12".
     */
    fun jump_detail_page() {
        Luwa.instance.jump(PageTopicDetail::class.java, mapOf("topic_id" to topic_id.toString()))
    }
}
