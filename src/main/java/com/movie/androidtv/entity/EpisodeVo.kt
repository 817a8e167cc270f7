/*
 * A single episode of a video group. Its position in the group's episode list, counted from 1,
 * combined with the vod id, forms a LocalStorage key that marks the episode as played. Opening the
 * play page sets that mark and passes both values along.
 */
package com.movie.androidtv.entity

import com.almedor.naga.LocalStorage
import com.almedor.naga.Luwa
import com.movie.androidtv.PagePlay

open class EpisodeVo : BaseModel() {
    var title : String = ""
    var url : String = ""
    lateinit var groupVo: VodGroupVo


    fun get_episode_index_from_1() : Int {
        // indexOf returns -1 when this object is not in groupVo.episodes, so the result is 0.
        // groupVo must be assigned first.
        return groupVo.episodes.indexOf(this) + 1
    }

    fun is_play() : Boolean {
        return LocalStorage.get("vod${groupVo.vod.vod_id}_${get_episode_index_from_1()}") == "1"
    }

    fun jump_to_play_page() {
        Luwa.instance.launch_on_ui {
            User.instance.must_login()

            // The played mark is written before the jump, so is_play is true from then on.
            LocalStorage.set("vod${groupVo.vod.vod_id}_${get_episode_index_from_1()}", "1")
            Luwa.instance.jump(PagePlay::class.java, mapOf("vod_id" to groupVo.vod.vod_id.toString(), "episode_index_from_1" to get_episode_index_from_1().toString()))
        }
    }
}
