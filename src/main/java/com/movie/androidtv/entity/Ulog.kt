/*
 * Models one user log row and, in its companion, reports playback history to the server and keeps
 * resume positions in memory. record sends an "add" request, then stores the seconds under a
 * "vod_id/episode" key. get_vod_episode_seek_sec reads that key back, so it only knows positions
 * recorded since the process started. delRecord sends the matching remove request.
 */
package com.movie.androidtv.entity

import com.almedor.naga.LogUtil
import com.almedor.naga.LuwaRequest

open class Ulog : BaseModel() {
    var ulog_id = 0
    var ulog_mid = 0
    var ulog_nid = 0
    var ulog_points = 0
    var ulog_rid = 0
    var ulog_sid = 0
    var ulog_time = 0
    var ulog_type = 0
    var user_id = 0
    var vod : Vod? = null
    var ulog_time_label:String = ""
    var sec:Int? = 0
    companion object{
        /**
         * Key format is "vod_id/episode". For example, vod 12, episode 3 is "12/3". A later set
         * overwrites the earlier value, and an unrecorded pair reads as null.
         */
        var vod_episode_seek_sec_map :MutableMap<String,Int> = mutableMapOf<String,Int>()
        fun set_vod_episode_seek_sec( vod_id:Int, episode:Int, sec:Int){
            vod_episode_seek_sec_map["$vod_id/$episode"] = sec
        }
        fun get_vod_episode_seek_sec( vod_id:Int, episode:Int):Int?{
            return vod_episode_seek_sec_map["$vod_id/$episode"]
        }

        suspend fun record(episodeVo: EpisodeVo, sec:Int){
            // The episode number sent is 1-based, and ulog_type "4" is the same type that
            // delRecord removes.
            val data = mapOf(
                "vod_id" to "${episodeVo.groupVo.vod.vod_id}",
                "vod_nid" to "${episodeVo.get_episode_index_from_1()}",
                "ulog_type" to "4",
                "sec" to "${sec}"
            )
            LogUtil.i( "开始记录播放记录完成 ${episodeVo.groupVo.vod.vod_name}/${episodeVo.title} $data")
            LuwaRequest.auth_get("/Movie/Ulog/add_play_movie", data)
            LogUtil.i( "记录播放记录完成 ${episodeVo.groupVo.vod.vod_name}/${episodeVo.title} $data")
            // The local seek cache is updated only after the request returns, so a throwing
            // request leaves the previous position in place.
            set_vod_episode_seek_sec( episodeVo.groupVo.vod.vod_id, episodeVo.get_episode_index_from_1(), sec)
        }
        suspend fun delRecord(vod_id:Int){
            val data = mapOf(
                "vod_id" to "${vod_id}",
                "ulog_type" to "4"
            )
            LogUtil.i("删除历史记录:$data")
            LuwaRequest.auth_get("/Movie/Ulog/rm_one", data)
            LogUtil.i("删除历史记录 完成$data")
        }
    }
}
