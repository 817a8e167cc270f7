/*
 * Gson helpers shared by entity classes. They turn JSON strings or trees into generic maps and
 * lists, typed entities, entity lists and keyed entity maps. They also walk a JSON tree by a dot
 * path and read typed leaf values from it. Each call builds its own Gson instance, so no state is
 * shared between calls.
 */
package com.movie.androidtv.entity

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.almedor.naga.LwParameterizedTypeImpl

open class BaseModel {
    companion object {
        fun to_json_ele(json: String): JsonElement {
            return Gson().fromJson(json, JsonElement::class.java)
        }
        fun to_list(json: String): List<Any> {
            return Gson().fromJson(json, MutableList::class.java) as List<Any>
        }
        /**
         * Untyped parsing turns JSON numbers into Double and nested objects into maps.
         */
        fun to_map(json: String): MutableMap<String, Any?> {
            return Gson().fromJson(json, MutableMap::class.java) as MutableMap<String, Any?>
        }
        fun to_map(json: JsonElement): MutableMap<String, Any?> {
            return Gson().fromJson(json, MutableMap::class.java) as MutableMap<String, Any?>
        }
        fun <T> to_ent(json: String, clazz: Class<T>):T {
            return Gson().fromJson(json, clazz)
        }
        /**
         * Decodes a JSON array into a list of clazz elements, using the parameterized type built
         * from clazz.
         */
        fun <T> to_ents(json: String, clazz: Class<T>): List<T> {
            val _type  = LwParameterizedTypeImpl(clazz)
            return Gson().fromJson(json, _type) as List<T>
        }

        /**
         * Requires an object. Each value is decoded on its own, and the LinkedHashMap keeps the
         * JSON key order.
         */
        fun <T> to_ent_map(json: JsonElement, clazz: Class<T>): Map<String, T> {
            val ret  = linkedMapOf<String, T>()
            val json_map = json.asJsonObject
            val gson  = Gson()
            for (item in json_map.keySet()) {
                val t = gson.fromJson(json_map.get(item), clazz)
                ret.put(item, t)
            }
            return ret
        }
        fun <T> to_ent(json: JsonElement?, clazz: Class<T>):T {
            return Gson().fromJson(json, clazz)
        }
        fun <T> to_ents(json: JsonElement?, clazz: Class<T>): List<T> {
            val _type  = LwParameterizedTypeImpl(clazz)
            return Gson().fromJson(json, _type) as List<T>
        }
        fun <T : Any> to_json_str(ent: T):String {
            return Gson().toJson(ent)
        }

        // Follows a dot-separated path; all-digit segments index into arrays, others into objects.
        fun get_je(je: JsonElement, keystr: String): JsonElement {
            var je = je
            keystr.split(".").forEach {
                val key: String = it
                je = if (TextUtils.isDigitsOnly(key)) {
                    je.asJsonArray.get(key.toInt())
                } else {
                    je.asJsonObject.get(key)
                }
            }
            return je
        }
        /**
         * These readers throw if the element at the path is not of the requested kind.
         */
        fun get_str(je: JsonElement, keystr: String): String {
            return get_je(je, keystr).asString
        }
        fun get_int(je: JsonElement, keystr: String): Int {
            return get_je(je, keystr).asInt
        }
        fun get_bool(je: JsonElement, keystr: String): Boolean {
            return get_je(je, keystr).asBoolean
        }
        fun get_jo(je: JsonElement, keystr: String): JsonObject {
            return get_je(je, keystr).asJsonObject
        }
    }
}

// a new entity of the receiver's class, read from json
fun <T : BaseModel> T.to_ent(json: JsonElement?): T? {
    return Gson().fromJson(json, this.javaClass)
}

/**
 * Parses the receiver string into a JSON tree through BaseModel.
 */
fun String.to_json_ele(): JsonElement? {
    return BaseModel.to_json_ele(this)
}

fun <T> JsonElement.to_ent(clazz: Class<T>): T? {
    return BaseModel.to_ent(this, clazz)
}
