package com.almedor.naga

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Requests to the app's server. The server answers {"code":0,"msg":"","data":...}; any other code
 * is a refusal: its msg is shown and thrown, so callers stop there. The token kept in LocalStorage
 * "token" travels in the "token" header.
 */
class LuwaRequest {
    companion object {
        // base URL of the server, e.g. http://localhost:8089; set before the first request
        var host: String = ""

        val client = OkHttpClient()

        suspend fun auth_get_ret_json_element(path: String, params: Map<String, String>? = null): JsonElement {
            val url = (host + path).toHttpUrl().newBuilder().also { b ->
                params?.forEach { (k, v) -> b.addQueryParameter(k, v) }
            }.build()
            val request = Request.Builder().url(url).header("token", LocalStorage.get("token")).build()
            val body = withContext(Dispatchers.IO) {
                client.newCall(request).execute().use { it.body?.string() ?: "" }
            }
            val ret = JsonParser.parseString(body).asJsonObject
            if (ret.get("code")?.asInt != 0) {
                val msg = ret.get("msg")?.takeIf { !it.isJsonNull }?.asString ?: "请求失败"
                Luwa.instance.toast(msg)
                throw Exception(msg)
            }
            return ret.get("data") ?: JsonNull.INSTANCE
        }

        suspend fun auth_get(path: String, params: Map<String, String>? = null) {
            auth_get_ret_json_element(path, params)
        }
    }
}
