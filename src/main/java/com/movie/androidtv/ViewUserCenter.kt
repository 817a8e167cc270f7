/*
 * Shows the user's account page in a TV view stack: it renders once with a default User at
 * construction, then loads the user and renders again, and it reloads on every resume. Button
 * handlers push the recharge or settings route, or confirm and then log out and open the home tab.
 * All navigation goes through PageMain.ins with safe calls, so it does nothing while that is null.
 */
package com.movie.androidtv

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.dialog.ConfirmDialog
import com.movie.androidtv.entity.User
import com.movie.androidtvsm.databinding.PageUserInfoBinding

class ViewUserCenter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewStackLifecycle {
    /**
     * Not assigned in this class; reading it before someone sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ri : RouterInfo
    var user= User()
    /**
     * render runs first, so the page shows the default User's values until the load finishes.
     */
    init {
        render()
        load_data()
    }

    fun load_data(){
        // The loaded result replaces user before render runs again in the same block, so the
        // labels change only once the load returns.
        Luwa.instance.launch_on_ui { user = user.load(); render() }
    }
    override fun onResume() {
        load_data()
    }
    fun on_logout() {
        resources
        ConfirmDialog.Builder(context)
            .create(message = "确定退出？") {
                // Runs only after the dialog is confirmed; the home tab opens after logout
                // returns.
                Luwa.instance.launch_on_ui {
                    user.logout()
                    PageMain.ins?.open_tab_home()
                }
            }.show()
    }

    fun on_recharge() {
        // Routes are chosen by string name, here and in on_setting.
        PageMain.ins?.view_stack?.push(RouterInfo("PageRecharge"))
    }

    fun on_feed_back() {

    }


    fun on_setting() {
        PageMain.ins?.view_stack?.push(RouterInfo("PageSetting"))
    }

    fun render() {
        LineKeep.of_view(this) {
            h(PageUserInfoBinding::inflate) { binding ->
                binding.chipAppbar.pageTitle.setTextDistinct("个人中心")
                binding.tvAccount.setTextDistinct("账号: ${user.user_name}")
                binding.tvBalance.setTextDistinct("账户余额: ${user.user_points}元")
                binding.tvVipLevel.setTextDistinct(user.get_vip_label())
                binding.tvValidity.setTextDistinct(user.get_end_time_label_logic())
                // The version name is read from the package manager on every render, not cached.
                val packageInfo = context?.packageName?.let { context?.packageManager?.getPackageInfo(it, 0) }
                binding.tvVersion.setTextDistinct("当前版本:" + packageInfo!!.versionName)

                binding.btnLogout.set_on_click_listener_and_set_focusable {
                    on_logout()
                }
                binding.chipRecharge.set_on_click_listener_and_set_focusable {
                    on_recharge()
                }
                binding.chipMySetting.set_on_click_listener_and_set_focusable {
                    on_setting()
                }
            }
        }
    }
}
