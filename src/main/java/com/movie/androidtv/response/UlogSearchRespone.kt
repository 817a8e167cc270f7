/*
 * Holds one page of Ulog search results with a pagination map, whose default values stay until
 * they are replaced.
 */
package com.movie.androidtv.response

import com.movie.androidtv.entity.BaseModel
import com.movie.androidtv.entity.Ulog

open class UlogSearchRespone : BaseModel() {
    var pagination: MutableMap<String, Int> = mutableMapOf(
        "current" to 0,
        "page_size" to 15,
        "pageSize" to 15,
        "page_cnt" to 1,
        "total" to 3
    )

    var data: MutableList<Ulog> = mutableListOf<Ulog>()

}
