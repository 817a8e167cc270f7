/*
 * Holds one category record whose fields default to zero or empty, and parses its type_extend JSON
 * text into a TypeExtend on demand.
 */
package com.movie.androidtv.entity

open class Type : BaseModel() {
    var type_id: Int = 0
    var type_name: String = ""
    var type_en: String = ""
    var type_sort: Int = 0
    var type_mid: Int = 0
    var type_pid: Int = 0
    var type_status: Int = 0
    var type_tpl: String = ""
    var type_tpl_list: String = ""
    var type_tpl_detail: String = ""
    var type_tpl_play: String = ""
    var type_tpl_down: String = ""
    var type_key: String = ""
    var type_des: String = ""
    var type_title: String = ""
    var type_union: String = ""
    var type_extend: String = ""
    var type_logo: String = ""
    var type_pic: String = ""
    var type_jumpurl: String = ""

    /**
     * Parses type_extend fresh on each call and caches nothing: the text becomes a JSON element,
     * the element is mapped to a TypeExtend, and fromJSON then receives that same element.
     */
    fun parse_extend(): TypeExtend {
        // Both conversions are force-unwrapped, so if either one returns null, a
        // NullPointerException is thrown.
        val jele = type_extend.to_json_ele()!!
        val ent = jele.to_ent(TypeExtend::class.java)!!
        ent.fromJSON(jele)
        return ent
    }

}
