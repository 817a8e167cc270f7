/*
 * Checks device connectivity through ConnectivityManager.
 */
package com.movie.androidtv.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtils {
    companion object {
        // whether the device has a connected network
        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the value is null, which is not equal to true, so the result
            // is false.
            return cm.activeNetworkInfo?.isConnected == true
        }
    }
}
