/*
 * Holds comma-separated filter values for each category (area, language, class, year, star,
 * director, state, version) and turns any one of them into an option list headed by "全部".
 * get_kinds gives the category keys in order, get_kind_label gives each key its heading, and
 * get_list splits the matching field into options. fromJSON sets only clazz, from the JSON key
 * "class".
 */
package com.movie.androidtv.entity

import com.google.gson.JsonElement

open class TypeExtend : BaseModel()
{
    var area:String = ""
    var lang:String = ""
    var year:String = ""
    var star:String = ""
    var director:String = ""
    var state:String = ""
    var version:String = ""
    var clazz:String = ""

    fun fromJSON(jo:JsonElement){
        // If the "class" key is absent, get returns null and asString throws instead of leaving
        // clazz empty.
        clazz = jo.asJsonObject["class"].asString
    }
    /**
     * Keys match get_kinds, so "class" here stands for the clazz field; any other key gets an
     * empty label.
     */
    fun get_kind_label(kind:String):String{
        if( kind == "area"){
            return "地区"
        }
        else if( kind == "lang"){
            return "语言"
        }
        else if( kind == "year"){
            return "年代"
        }
        else if( kind == "class"){
            return "类型"
        }
        else if( kind == "star"){
            return "演员"
        }
        else if( kind == "director"){
            return "导演"
        }
        else if( kind == "state"){
            return "其他"
        }
        else if( kind == "version"){
            return "版本"
        }
        else{
            return ""
        }
    }

    /**
     * Example: area "a,,b" splits to ["a","","b"], becomes ["全部","a","","b"], and is filtered to
     * ["全部","a","b"]. An empty field or an unknown kind yields just ["全部"].
     */
    fun get_list(kind:String):List<String>{
        var v:MutableList<String> = mutableListOf<String>()
        if( kind == "area") v = area.split(",").toMutableList()
        if( kind == "lang") v = lang.split(",").toMutableList()
        if( kind == "class") v = clazz.split(",").toMutableList()
        if( kind == "year") v = year.split(",").toMutableList()
        if( kind == "star") v = star.split(",").toMutableList()
        if( kind == "director") v = director.split(",").toMutableList()
        if( kind == "state") v = state.split(",").toMutableList()
        if( kind == "version") v = version.split(",").toMutableList()

        // "全部" is inserted before filtering, so it is always first and survives the length check.
        v.add(0,"全部")
        val v1:MutableList<String> = mutableListOf<String>()
        v.forEach {
            if( it.length > 0 ){
                v1.add(it)
            }
        }
        return v1
    }

    companion object{
        fun get_kinds():List<String>{
            return listOf<String>("area","class","lang","year","star","director","state","version")
        }
    }
}
