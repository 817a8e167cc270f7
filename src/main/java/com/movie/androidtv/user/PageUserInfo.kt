/*
 * Activity that shows the current user's account name, balance, VIP label, validity label and the
 * app's version code. On creation it inflates the view binding. It then passes a block to
 * Luwa.instance.launch_on_ui that loads the user and calls render, which fills the text views and
 * attaches the click handlers. Logout runs user.logout and then jumps to PageLogin.
 */
package com.movie.androidtv.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.almedor.naga.Luwa
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.PageLogin
import com.movie.androidtv.entity.User
import com.movie.androidtvsm.databinding.PageUserInfoBinding

class PageUserInfo : AppCompatActivity() {
    private var user = User()
    private lateinit var binding: PageUserInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PageUserInfoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // render runs after load returns, so the labels come from the loaded user rather than the
        // default User().
        Luwa.instance.launch_on_ui {
            user = user.load()
            render()
        }
    }

    fun render() {
        binding.tvAccount.text = "账号: ${user.user_name}"
        binding.tvBalance.text = "账户余额: ${user.user_points}元"
        binding.tvVipLevel.text = user.get_vip_label()
        binding.tvValidity.text = user.get_end_time_label_logic()

        val packageInfo =
            packageManager.getPackageInfo(packageName, 0)
        // The deprecated Int versionCode leaves out versionCodeMajor, which only longVersionCode
        // includes.
        @Suppress("DEPRECATION")
        val versionCode = packageInfo.versionCode
        binding.tvVersion.text = versionCode.toString()

        binding.btnLogout.set_on_click_listener_and_set_focusable {
            on_logout()
        }
        binding.chipRecharge.set_on_click_listener_and_set_focusable { on_recharge() }
        binding.chipMySetting.set_on_click_listener_and_set_focusable { on_setting() }
    }

    fun on_logout() {
        Luwa.instance.launch_on_ui {
            user.logout()
            Luwa.instance.jump(PageLogin::class.java)
        }
    }

    fun get_vip_img_res_id() {
    }

    fun on_feed_back() {
    }

    fun on_recharge() {
    }

    fun on_setting() {
    }
}
