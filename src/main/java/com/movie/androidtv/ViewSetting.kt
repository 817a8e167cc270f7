/*
 * Builds a settings page with rows for device info, password editing, cache clearing, the privacy
 * and user-rule pages, and an update check, plus the installed version name. render runs once from
 * init, so all listeners are wired at construction. setOnChange can be called later, because
 * on_change is read only when the privacy row is clicked.
 */
package com.movie.androidtv

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.getActivity
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.entity.AppUpgradeBiz
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.PageSettingBinding
import kotlinx.coroutines.delay

class ViewSetting @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Only on_policy calls this listener, with "private_police", before jumping to the privacy
     * page.
     */
    private var on_change: ((String) -> Unit)? = null
    init {
        render()
    }

    fun setOnChange(onChange: (String) -> Unit) {
        this.on_change = onChange
    }

    fun render() {
        LineKeep.of_view(this) {
            h(PageSettingBinding::inflate){ binding ->
                binding.showSysInfo.set_on_click_listener_and_set_focusable{

                    // The dialog is built on the last activity in App.activity_stack, not this
                    // view's context; an empty stack makes last() throw.
                    AlertDialog.Builder(App.activity_stack.last())
                        .setMessage("""
                        主板:${Build.BOARD}
                        系统定制商:${Build.BRAND}
                        CPU指令集:${Build.SUPPORTED_ABIS.joinToString(",")}
                        CPU设备参数:${Build.DEVICE}
                        显示屏参数:${Build.DISPLAY}
                        版本:${Build.MODEL}
                        硬件名:${Build.HARDWARE}
                        产品名:${Build.PRODUCT}
                        Builder类型:${Build.TYPE}
                        开发代号:${Build.VERSION.CODENAME}
                        版本字符串:${Build.VERSION.RELEASE}
                        版本号:${Build.VERSION.SDK_INT}
                        HOST:${Build.HOST}
                        """.trimIndent()).create().show()
                }
                binding.itemEditPwd.icon.setImageResource(R.mipmap.icon_edit_pwd)
                binding.itemCleanCache.icon.setImageResource(R.mipmap.icon_clean2)
                binding.itemPrivacy.icon.setImageResource(R.mipmap.icon_privacy)
                binding.itemUserRule.icon.setImageResource(R.mipmap.icon_rule)
                binding.itemCheckUpdate.icon.setImageResource(R.mipmap.icon_upgrade)
                binding.itemEditPwd.chipItem.set_on_click_listener_and_set_focusable{on_edit_pwd()}
                binding.itemCleanCache.chipItem.set_on_click_listener_and_set_focusable{on_clean_cache()}
                binding.itemPrivacy.chipItem.set_on_click_listener_and_set_focusable{on_policy()}
                binding.itemUserRule.chipItem.set_on_click_listener_and_set_focusable{on_user_rule()}
                binding.itemCheckUpdate.chipItem.set_on_click_listener_and_set_focusable{on_check_update()}
                // info is null if the context chain yields null, and the !! below then throws
                // instead of showing a version.
                var info = this@ViewSetting.context?.packageName?.let {
                    this@ViewSetting.context?.packageManager?.getPackageInfo(it, 0)
                }
                binding.tvSetVersion.setTextDistinct("当前版本:" + info!!.versionName)
            }
        }
    }

    private fun on_check_update(){
        // Nothing runs unless the context resolves to an Activity; when the up-to-date toast
        // lambda fires is decided inside AppUpgradeBiz.check.
        context?.let {it.getActivity()?.let { AppUpgradeBiz.check(it) {
            Luwa.instance.toast("当前应用已是最新版本")
        } }

        }

    }
    private fun on_unregister() {
        Luwa.instance.jump(PageUnregister::class.java)
    }

    private fun on_user_rule() {
        Pages.page_user_rule_jump()
    }

    private fun on_policy() {
        on_change?.invoke("private_police")
        Pages.page_privacy_jump()
    }

    private fun on_clean_cache() {
        // No files are touched here; the coroutine shows loading for one second, toasts
        // completion, then hides loading.
        Luwa.instance.launch_on_ui {
            Luwa.instance.show_loading()
            delay(1000)
            Luwa.instance.toast("清理完成")
            Luwa.instance.hide_loading()
        }
    }

    private fun on_edit_pwd() {
        // If PageMain.ins is null the safe calls make this a no-op; otherwise the route name is
        // pushed onto its view stack.
        PageMain.ins?.view_stack?.push(RouterInfo("PageEditPwd"))
    }
}
