/*
 * Holds the app-upgrade settings with built-in defaults. load_data overwrites most of them from
 * the "tv_app_upgrade_setting" object in the movie config response.
 */
package com.movie.androidtv.entity

import com.almedor.naga.LuwaRequest

open class AppUpgradeData : BaseModel() {
    var version: String = "1.0.0"
    var upgrade_title: String = "有新版本"
    var upgrade_contents: String= "新版本已经上架"
    var apk_download_url: String= ""
    var force_upgrade: String= "0"
    var ios_app_id: String= "1.0.0"
    var mode: String = "download"

    suspend fun load_data() {
        val app_upgrade_setting_jo = LuwaRequest.auth_get_ret_json_element("/movie/config/all").asJsonObject.get("tv_app_upgrade_setting").asJsonObject
        val map = to_map(app_upgrade_setting_jo)?: mapOf()
        // Any field that is missing or not a JSON string becomes "" and replaces the default. Gson
        // reads numbers in a map as Double, so a numeric version also ends up as "".
        version = map["version"] as? String ?: ""
        upgrade_title = map["upgrade_title"] as? String ?: ""
        upgrade_contents = map["upgrade_contents"] as? String ?: ""
        apk_download_url = map["apk_download_url"] as? String?:""
        force_upgrade = map["force_upgrade"] as? String ?: ""
        ios_app_id = map["ios_app_id"] as? String ?: ""
    }

    companion object {
    }
}
