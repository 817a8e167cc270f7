/*
 * A companion object holds app-wide helpers: a main-thread coroutine launcher that logs failures,
 * activity navigation through the global App context, MD5 hex hashing, toasts, one shared loading
 * dialog, local storage passthroughs and start-up setup. The loading dialog lives in a single
 * shared field, so show_loading always dismisses any earlier dialog before opening a new one.
 * toast_debug only shows anything when is_debug finds a local-network host in LuwaRequest.host.
 */
package com.almedor.naga

import android.app.Dialog
import android.content.Intent
import android.widget.Toast
import androidx.core.app.ActivityCompat
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import com.movie.androidtv.App
import com.movie.androidtv.entity.ServerConfigData
import com.movie.androidtvsm.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Luwa {
    companion object instance {
        /**
         * Holds at most one open loading dialog, and only show_loading and hide_loading write it.
         */
        var _loading_dlg: Dialog? = null

        // a host on the local network means a development server
        fun is_debug(): Boolean {
            return LuwaRequest.host.indexOf("192.168") != -1
        }

        fun launch_on_ui(block: suspend CoroutineScope.() -> Unit) {
            // GlobalScope ties the coroutine to no lifecycle, and the caller gets nothing back;
            // any Exception from block is logged here and swallowed.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    block.invoke(this)
                } catch (e: Exception) {
                    LogUtil.e("协程运行异常", e)
                }
            }

        }

        fun <T> jump(page: Class<T>, map: Map<String, String>? = null) {
            val intent: Intent = Intent();
            map?.forEach { entry ->
                intent.putExtra(entry.key, entry.value)
            }
            // If App.g_context is null, no class is set, and the safe call on the next lines skips
            // startActivity.
            App.g_context?.let { intent.setClass(it, page) }
            // Android requires NEW_TASK to start an activity from a non-Activity context. setFlags
            // replaces any flags set earlier.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.g_context?.startActivity(intent)
        }

        fun md5(content: String): String {
            val instance = MessageDigest.getInstance("MD5")

            val bs = instance.digest(content.toByteArray())

            val builder: StringBuilder = StringBuilder(bs.size * 2)

            for (b in bs) {
                // The byte is signed, so masking with 0xFF maps it to 0..255. For example, -1
                // becomes "ff" and 5 becomes "5".
                var s = Integer.toHexString(0xFF and b.toInt())

                // Negative bytes also pass this test: -1 becomes "0ff", and the two-character
                // substring below trims it back to "ff". A byte of 5 ends as "05".
                if (b < 16) {
                    s = "0" + s
                }
                s = s.substring((s.length - 2))
                builder.append(s)
            }
            return builder.toString()
        }

        fun toast_debug(msg: String) {
            if (is_debug()) {
                toast(msg)
            }
        }

        fun toast(msg: String) {
            Toast.makeText(App.g_context, msg, Toast.LENGTH_SHORT).show();
            LogUtil.etag(this, msg)
        }

        fun show_loading() {
            // Dismisses the previous dialog first, so two calls in a row never leave an orphaned
            // dialog on screen.
            hide_loading()
            // Builds the dialog on the last activity in App.activity_stack, taken as the current
            // screen.
            _loading_dlg = QMUITipDialog.Builder(App.activity_stack.last())
                .setTipWord("处理中...")
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
            _loading_dlg?.show()
        }

        fun hide_loading() {
            _loading_dlg?.dismiss()
            _loading_dlg = null
        }


        fun setLocalStorageItem(k: String, v: String) {
            LocalStorage.set(k, v)
        }

        fun getLocalStorageItem(k: String): String {
            return LocalStorage.get(k)
        }

        fun on_app_start_up() {
            // Config loading runs asynchronously, so this function returns before it finishes, and
            // a failure is only logged.
            launch_on_ui {
                ServerConfigData.load_data();
            }

            // Uses the nocover drawable as both placeholder and error image with disk caching
            // enabled. Installing it as Coil's default loader makes later image requests use these
            // settings. App.g_context must be non-null here.
            var imageLoader = ImageLoader.Builder(App.g_context)
                .placeholder(ActivityCompat.getDrawable(App.g_context!!, R.mipmap.nocover))
                .error(ActivityCompat.getDrawable(App.g_context!!, R.mipmap.nocover))
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
            Coil.setImageLoader(imageLoader)
        }

    }

}
