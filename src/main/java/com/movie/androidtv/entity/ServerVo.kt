/*
 * Describes one playback server entry, with its display name, popup name, sort key, tip and
 * matching id, and an optional link to a group.
 */
package com.movie.androidtv.entity

open class ServerVo : BaseModel() {
    var vod_group_vo: VodGroupVo? = null
    var from: String = ""
    var show: String = ""    //服务器名字，
    var des: String = ""  //底部弹窗名字
    var sort: String = ""
    var tip: String = ""
    var id: String = ""   //匹配抓取数据
}
