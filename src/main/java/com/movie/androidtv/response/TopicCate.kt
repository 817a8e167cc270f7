/*
 * Holds one topic category: its topics, an optional top Vod and a topic_type string.
 */
package com.movie.androidtv.response

import com.movie.androidtv.entity.BaseModel
import com.movie.androidtv.entity.Topic
import com.movie.androidtv.entity.Vod

class TopicCate : BaseModel() {
    var topics: MutableList<Topic> = mutableListOf<Topic>()
    var top_vod: Vod? = null
    var topic_type: String = ""
}
