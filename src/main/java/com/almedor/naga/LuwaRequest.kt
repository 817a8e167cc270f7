/*
 * Sends token-carrying GET requests to the server over OkHttp and unwraps the reply envelope as a
 * Gson element. auth_get_ret_json_element builds the URL from host plus path and the query
 * parameters, suspends while the call runs, then parses the body and either returns data or toasts
 * and throws. auth_get calls it and discards the result. host and client are shared by every call.
 */
package com.almedor.naga

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Requests to the app's server. The server answers {"code":0,"msg":"","data":...}; any other code
 * is a refusal: its msg is shown and thrown, so callers stop there. The token kept in LocalStorage
 * "token" travels in the "token" header.
 */
class LuwaRequest {
    companion object {
        // base URL of the server: the backend replacement run alone on this machine (README);
        // RunApp and the tests point it at their own
        var host: String = "http://localhost:8089"

        /**
         * One client serves every request, so its connection pool and threads are shared across
         * calls.
         */
        val client = OkHttpClient()

        suspend fun auth_get_ret_json_element(path: String, params: Map<String, String>? = null): JsonElement {
            // toHttpUrl throws IllegalArgumentException when host + path is not a valid http or
            // https URL; addQueryParameter percent-encodes each key and value.
            val url = (host + path).toHttpUrl().newBuilder().also { b ->
                params?.forEach { (k, v) -> b.addQueryParameter(k, v) }
            }.build()
            val request = Request.Builder().url(url).header("token", LocalStorage.get("token")).build()
            // OkHttp's own threads do the I/O; the caller resumes on its own dispatcher
            val body = suspendCancellableCoroutine<String> { cont ->
                val call = client.newCall(request)
                // Cancelling the coroutine cancels the HTTP call as well.
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
                    override fun onResponse(call: Call, response: Response) {
                        val text = try {
                            // use closes the response even when reading fails; a missing body
                            // becomes an empty string, which is not a JSON object, so the call
                            // throws at asJsonObject below.
                            response.use { it.body?.string() ?: "" }
                        } catch (e: IOException) {
                            // A read failure resumes with the exception instead of text, so the
                            // suspended caller sees it thrown.
                            return cont.resumeWithException(e)
                        }
                        cont.resume(text)
                    }
                })
            }
            // Only the envelope is checked, never the HTTP status; a body that is not a JSON
            // object throws here, before the code check.
            val ret = JsonParser.parseString(body).asJsonObject
            // A missing code, or any value other than 0, counts as a refusal: {"code":1,"msg":"x"}
            // toasts x and throws Exception("x").
            if (ret.get("code")?.asInt != 0) {
                // A missing or JSON-null msg falls back to the fixed default message.
                val msg = ret.get("msg")?.takeIf { !it.isJsonNull }?.asString ?: "请求失败"
                Luwa.instance.toast(msg)
                throw Exception(msg)
            }
            // A reply without data yields JsonNull rather than null, so callers always receive an
            // element.
            return ret.get("data") ?: JsonNull.INSTANCE
        }

        /**
         * For calls whose data is not needed; refusals still toast and throw.
         */
        suspend fun auth_get(path: String, params: Map<String, String>? = null) {
            auth_get_ret_json_element(path, params)
        }
    }
}
