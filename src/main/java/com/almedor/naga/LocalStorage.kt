/*
 * Saves and reads strings by key in a private SharedPreferences file named "LocalStorage", reached
 * through App.g_context; every set is also logged through LogUtil.etag.
 */
package com.almedor.naga

import android.content.Context
import android.content.SharedPreferences
import com.movie.androidtv.App

open class LocalStorage {
    companion object {
        public fun set(key: String, v: String) {
            LogUtil.etag(this, "LocalStorage.set ${key}, ${v}")
            var share: SharedPreferences = App.g_context.getSharedPreferences("LocalStorage", Context.MODE_PRIVATE)
            var editor = share.edit();
            editor.putString(key, v)
            // commit writes before returning, so a get that follows sees the new value.
            editor.commit()
        }

        public fun get(key: String): String {
            var share: SharedPreferences = App.g_context.getSharedPreferences("LocalStorage", Context.MODE_PRIVATE)
            // A missing key, or a stored null, comes back as an empty string, so absent and empty
            // values look the same.
            return share.getString(key, "") ?: ""
        }
    }
}
