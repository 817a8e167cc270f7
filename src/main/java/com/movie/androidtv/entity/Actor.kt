/*
 * Holds one actor record as mutable fields that default to 0 or empty text. It can open the actor
 * page by name and fetch an actor by name from the server. by_name sends an authorized GET with
 * the name as its only parameter. It then converts the returned JSON element into an Actor through
 * BaseModel.to_ent, which may give null.
 */
package com.movie.androidtv.entity

import com.almedor.naga.Luwa
import com.almedor.naga.LuwaRequest
import com.movie.androidtv.PageActor

open class Actor : BaseModel() {
  //region var
  var actor_id = 0
  var type_id = 0
  var type_id_1 = 0
  var actor_name = ""
  var actor_en = ""
  var actor_alias = ""
  var actor_letter = ""
  var actor_sex = ""
  var actor_color = ""
  var actor_pic = ""
  var actor_blurb = ""
  var actor_remarks = ""
  var actor_area = ""
  var actor_height = ""
  var actor_weight = ""
  var actor_birthday = ""
  var actor_birtharea = ""
  var actor_blood = ""
  var actor_starsign = ""
  var actor_school = ""
  var actor_works = ""
  var actor_tag = ""
  var actor_class = ""
  var actor_lock = 0
  var actor_level = 0
  var actor_hits = 0
  var actor_hits_day = 0
  var actor_hits_week = 0
  var actor_hits_month = 0
  var actor_time_hits: Int = 0
  var actor_score = 0.0
  var actor_score_all = 0
  var actor_score_num = 0
  var actor_time: Int = 0
  /**
   * The only nullable text field; every other String here defaults to non-null empty text.
   */
  var actor_time_label: String? = ""
  var actor_time_add: Int = 0
  var actor_up = 0
  var actor_down = 0
  var actor_status = 0
  var actor_tpl = ""
  var actor_jumpurl = ""
  var actor_content = ""
  var actor_time_make: Int = 0
  //endregion var

  fun jump_detail_page(){
    // Only actor_name is handed to PageActor; actor_id is not passed.
    Luwa.instance.jump(PageActor::class.java, mapOf("actor_name" to actor_name))
  }

  companion object {

    /**
     * A suspend function, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun by_name(name:String) :Actor? {
      var param = mapOf("name" to name)
      var json = LuwaRequest.auth_get_ret_json_element("/movie/actor/by_name",param)
      return BaseModel.to_ent(json, Actor::class.java)
    }
  }
}
