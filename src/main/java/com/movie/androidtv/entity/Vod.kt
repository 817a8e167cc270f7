/*
 * Vod holds one video record as loaded from the backend, with its play and download sources stored
 * as flat strings that fromJSON turns into grouped episode lists, using the server map under
 * "vod_playerd". fromJSON reads vod_play_* and vod_down_* from this object, so those fields must
 * already be set when it runs. The episode helpers read play_group_vos, and they return null or
 * empty lists until fromJSON has filled it. The companion search and the instance methods fav and
 * get_real_url call authenticated backend endpoints through LuwaRequest. The remaining methods
 * open the detail screen or build display labels from the stored fields.
 */
package com.movie.androidtv.entity

import android.content.Context
import android.content.Intent
import com.google.gson.JsonElement
import com.almedor.naga.LuwaRequest
import com.movie.androidtv.App
import com.movie.androidtv.PageVodDetail
import com.movie.androidtv.response.VodSearchRespone

/**
 * Unset strings read as "" and numbers as 0. The nullable pwd and play/down url fields are
 * replaced by "" wherever fromJSON or get_real_url passes them on.
 */
class Vod : BaseModel() {
    var vod_id : Int = 0
    var type_id : Int = 0
    var type_id_1 : Int = 0
    var group_id : Int = 0
    var vod_name : String = ""
    var vod_sub : String = ""
    var vod_en : String = ""
    var vod_letter : String = ""
    var vod_color : String = ""
    var vod_tag : String = ""
    var vod_class : String = ""
    var vod_pic : String = ""
    var vod_pic_thumb : String = ""
    var vod_pic_slide : String = ""
    var vod_pic_screenshot : String = ""
    var vod_actor : String = ""
    var vod_director : String = ""
    var vod_writer : String = ""
    var vod_behind : String = ""
    var vod_blurb : String = ""
    var vod_remarks : String = ""
    var vod_pubdate : String = ""
    var vod_total : Int = 0
    var vod_serial : String = ""
    var vod_tv : String = ""
    var vod_weekday : String = ""
    var vod_area : String = ""
    var vod_lang : String = ""
    var vod_year : String = ""
    var vod_version : String = ""
    var vod_state : String = ""
    var vod_author : String = ""
    var vod_jumpurl : String = ""
    var vod_tpl : String = ""
    var vod_tpl_play : String = ""
    var vod_tpl_down : String = ""
    var vod_duration : String = ""
    var vod_time_label : String = ""
    var vod_reurl : String = ""
    var vod_rel_vod : String = ""
    var vod_rel_art : String = ""
    var vod_pwd : String? = ""
    var vod_pwd_url : String? = ""
    var vod_pwd_play : String? = ""
    var vod_pwd_play_url : String? = ""
    var vod_pwd_down : String? = ""
    var vod_pwd_down_url : String? = ""
    var vod_content : String = ""
    var vod_play_from : String = ""
    var vod_play_server : String? = ""
    var vod_play_note : String = ""
    var vod_play_url : String? = ""
    var vod_down_from : String = ""
    var vod_down_server : String = ""
    var vod_down_note : String = ""
    var vod_down_url : String? = ""
    var vod_plot_name : String = ""
    var vod_plot_detail : String = ""
    var vod_douban_score : Double = 0.0
    var vod_douban_id : Int = 0
    var vod_hits : Int = 0
    var vod_hits_day : Int = 0
    var vod_hits_week : Int = 0
    var vod_hits_month : Int = 0
    var vod_up : Int = 0
    var vod_down : Int = 0
    var vod_score : Double = 0.0
    var vod_score_all : Int = 0
    var vod_score_num : Int = 0
    var vod_time : Int = 0
    var vod_time_add : Int = 0
    var vod_time_hits : Int = 0
    var vod_time_make : Int = 0
    var vod_trysee : Int = 0
    var vod_points : Int = 0
    var vod_points_play : Int = 0
    var vod_points_down : Int = 0
    var vod_copyright : Int = 0
    var vod_lock : Int = 0
    var vod_level : Int = 0
    var vod_isend : Int = 0
    var vod_plot : Int = 0
    var vod_status : Int = 0


    var subtitle : String = ""
    /**
     * These derived collections start empty, so callers can iterate them before fromJSON has run.
     */
    var vod_actors : List<Actor>? = arrayListOf()
    var is_fav : Boolean = false
    var rel_vods : List<Vod>? = arrayListOf()
    var play_group_vos : List<VodGroupVo> = listOf()
    var down_group_vos : List<VodGroupVo> = listOf()
    var players : Map<String, ServerVo> = mutableMapOf()

    /**
     * When set, get_episodes lists the episodes of this episode's group instead of the first play
     * group.
     */
    var cur_episode_vo : EpisodeVo? = null

    companion object {

        /**
         * Entries whose value is 全部 are left out of the request, so {area=全部, type=1} sends only
         * type=1. The !! throws if to_ent returns null.
         */
        suspend fun search(params : Map<String, String>) : VodSearchRespone{
            val p = mutableMapOf<String, String>();
            for(item in params){
                if(item.value != "全部"){
                    p.put(item.key, item.value);
                }
            }
            val jo = LuwaRequest.auth_get_ret_json_element("/movie/movie/search", p);
            return BaseModel.to_ent(jo, VodSearchRespone::class.java)!!;
        }
    }

    /**
     * The same players map is handed to both parse calls, so play groups and download groups
     * resolve servers from one lookup, and each group is given this Vod.
     */
    fun fromJSON(jo : JsonElement) {

        val map_json = jo.asJsonObject.get("vod_playerd");
        this.players = BaseModel.to_ent_map(map_json, ServerVo::class.java);

        this.play_group_vos = VodGroupVo.parse(
            this,
            this.players,
            this.vod_play_from,
            this.vod_play_server ?: "",
            this.vod_play_url ?: "",
            this.vod_play_note
        );

        this.down_group_vos = VodGroupVo.parse(
            this,
            this.players,
            this.vod_down_from,
            this.vod_down_server ?: "",
            this.vod_down_url ?: "",
            this.vod_down_note
        );
    }

    /**
     * Returns null when there are no play groups or the first group has no episodes.
     */
    fun get_first_episode(): EpisodeVo? {
        val group_vo = this.play_group_vos.getOrNull(0);
        return group_vo?.episodes?.getOrNull(0)
    }

    /**
     * Uses App.g_context when no context is given. If both are null, nothing is started.
     */
    fun jump_detail_page(_context : Context? = null) {

        var context = _context;
        if(context == null){
            context = App.g_context;
        }

        val intent = Intent();

        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id is passed as a String extra, not an Int.
        intent.putExtra("vod_id", this.vod_id.toString());
        if(context != null){
            intent.setClass(context, PageVodDetail::class.java);
        }

        context?.startActivity(intent);
    }

    fun get_class() : String{
        return this.vod_class;
    }

    /**
     * With no current episode, this returns the first play group's episodes. Otherwise it returns
     * the current episode's group's episodes, or an empty list if either is missing.
     */
    fun get_episodes() : List<EpisodeVo> {
        if(this.cur_episode_vo == null) {
            return this.play_group_vos?.getOrNull(0)?.episodes ?: mutableListOf();
        }
        return this?.cur_episode_vo?.groupVo?.episodes ?: mutableListOf();
    }

    fun get_class_row() : String {
        // Duration is appended after three spaces only for type_id 1 with a non-empty duration.
        // Both ASCII and full-width commas in vod_class become separators, so "a,b，c" turns into
        // "a  /  b  /  c". The row always ends with three spaces.
        val add = if(this.type_id == 1 && vod_duration.length != 0) "   ${this.vod_duration}" else "";
        return "${this.vod_area}  /  ${this.vod_year}  /  ${this.vod_class.replace(",", "  /  ").replace("，", "  /  ")}${add}   ";
    }

    /**
     * must_login runs before the request. is_fav is not changed here, so the local flag stays as
     * it was after the toggle.
     */
    suspend fun fav() {
        User.instance.must_login();
        LuwaRequest.auth_get("/movie/Ulog/toggle_fav", mapOf("vod_id" to this.vod_id.toString()))
    }

    /**
     * A null server is sent as an empty string, and the response element is read directly as a
     * string.
     */
    suspend fun get_real_url(url : String, server : String? = null) : String {
        val p = mapOf("url" to url, "server" to (server ?: ""));
        return LuwaRequest.auth_get_ret_json_element("/movie/movie/get_real_url_v2", p).asString
    }

    /**
     * A score of 0.0 counts as no score and gives "", while 7.5 gives "豆瓣评分：7.5".
     */
    fun get_douban_score_label(prefix : String = "豆瓣评分：") : String {
        if(this.vod_douban_score == 0.0){
            return "";
        }
        return "${prefix}${this.vod_douban_score}";
    }

    var secs : List<Ulog> = listOf();

    fun get_vod_pic_screenshots(): List<String> {
        // Splits on # and drops blank pieces, so "a.jpg##b.jpg# " gives [a.jpg, b.jpg].
        return this.vod_pic_screenshot.split("#").filter { it.trim().length > 0 };
    }

    /**
     * Returns null when the split leaves no entries.
     */
    fun get_first_vod_pic_screenshot(): String? {
        return get_vod_pic_screenshots().firstOrNull();
    }

    // first play group served from "super_vip" or labelled 超画
    fun get_super_vip_group_vo(): VodGroupVo? {
        // Matches 超画 anywhere in the show label and keeps the order of play_group_vos. Returns
        // null when no group matches.
        return play_group_vos.filter { it.serverVo.from == "super_vip" || (it.serverVo.show.indexOf("超画") != -1)}.firstOrNull();
    }
}
