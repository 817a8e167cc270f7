/*
 * Converts org.json objects and arrays into plain Kotlin maps and lists, recursing into nested
 * containers so none remains in the result.
 */
package com.almedor.naga

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.toMap(): Map<String, Any> = keys().asSequence().associateBy({ it }, {
    // Scalars pass through unchanged, including the JSONObject.NULL marker that org.json returns
    // for null entries.
    when (val value = this[it]) {
        is JSONArray -> value.toList()
        is JSONObject -> value.toMap()
        else -> value
    }
})

fun JSONArray.toList(): List<Any> = (0 until this.length()).map {
    when (val value = this[it]) {
        is JSONArray -> value.toList()
        is JSONObject -> value.toMap()
        else -> value
    }
}
