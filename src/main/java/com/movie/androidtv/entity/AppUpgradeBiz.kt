/*
 * Checks the server for a newer app version and offers to download it. On the UI coroutine it
 * loads the remote upgrade settings, parses both the cloud version and the installed version name,
 * and compares them. If the cloud version is not greater, it calls the optional callback.
 * Otherwise it shows a dialog whose confirm button builds a download from the settings' URL,
 * version and notes.
 */
package com.movie.androidtv.entity

import android.app.Activity
import android.app.AlertDialog
import com.azhon.appupdate.manager.DownloadManager
import com.almedor.naga.ApkVersionInfoUtil
import com.almedor.naga.LogUtil
import com.almedor.naga.Luwa
import com.movie.androidtv.App
import com.movie.androidtvsm.R

class AppUpgradeBiz {

    companion object {
        fun check(activity: Activity, no_newer_version: (()->Unit)? = null) {
            Luwa.instance.launch_on_ui {
                val data = AppUpgradeData()
                data.load_data()
                LogUtil.d("检测应用升级。 等待配置加载")
                data.upgrade_contents.split('\n')
                val version_cloud = data.version
                if (version_cloud == null) { LogUtil.d("服务器没有最新版本"); return@launch_on_ui}
                val cloud_version_obj = Version.parse(version_cloud)
                val cur_version = ApkVersionInfoUtil.getVersionName(App.g_context)
                LogUtil.e("cur_version $cur_version")
                // The !! throws if the installed version name cannot be read, ending the check
                // before any dialog.
                val cur_version_obj = Version.parse(cur_version!!)
                // An equal cloud version counts as no update, the same as an older one.
                if (cloud_version_obj <= cur_version_obj) {
                    LogUtil.e("服务器没有更新的版本")
                    no_newer_version?.invoke()
                    return@launch_on_ui
                }

                AlertDialog.Builder(activity)
                    .setTitle(if(data.upgrade_title.isNotEmpty()) data.upgrade_title else "提示")
                    .setMessage(data.upgrade_contents)
                    .setNegativeButton("取消") { dialogInterface, i -> dialogInterface.cancel() }
                    .setPositiveButton("立即更新") { dialogInterface, i ->
                        DownloadManager.Builder(activity).run {
                            apkUrl(data.apk_download_url)
                            apkName("appupdate.apk")
                            smallIcon(R.mipmap.ic_launcher)
                            apkVersionName(data.version)
                            // The size label is fixed text and does not come from the settings.
                            apkSize("20.7MB")
                            apkDescription(data.upgrade_contents)
                            build()
                        }?.download()
                    }.create().show()
            }
        }
    }
}
