/*
 * Reads the app's own version name from the package manager, looking up this package's info with
 * no extra flags.
 */
package com.almedor.naga

import android.content.Context

class ApkVersionInfoUtil {
    companion object {
        // versionName of the manifest
        fun getVersionName(context: Context): String? {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }
    }
}
