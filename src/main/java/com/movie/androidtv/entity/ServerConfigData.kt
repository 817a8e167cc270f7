/*
 * Keeps three customer-service settings in static companion fields, filled by one suspend call
 * that fetches the server's full config object; readers see empty strings until that call
 * finishes.
 */
package com.movie.androidtv.entity

import com.almedor.naga.LuwaRequest

open class ServerConfigData : BaseModel() {

    companion object {
        var kefu_wechat: String = ""
        var kefu_desc: String = ""
        var kefu_link: String = ""

        /**
         * If a key is missing or not a string, this throws part way through, and the fields
         * assigned before it keep their new values.
         */
        suspend fun load_data() {
            val all = LuwaRequest.auth_get_ret_json_element("/movie/config/all").asJsonObject
            kefu_wechat = all["kefu_wechat"].asString
            kefu_desc = all["kefu_desc"].asString
            kefu_link = all["kefu_link"].asString
        }
    }

}
