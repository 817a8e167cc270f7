/*
 * Holds one group record whose fields default to zero or empty: id, name, type, popedom string,
 * point counts per day, week, month, year and free, and a status.
 */
package com.movie.androidtv.entity

open class Group : BaseModel() {
    var group_id: Int = 0
    var group_name: String = ""
    var group_type: String = ""
    var group_popedom: String = ""
    var group_points_day: Int = 0
    var group_points_week: Int = 0
    var group_points_month: Int = 0
    var group_points_year: Int = 0
    var group_points_free: Int = 0
    var group_status: Int = 0
}
