/*
 * Password-change page. render inflates the layout through LineKeep, fills the account lines from
 * User.instance.login_user and sends the on-screen keyboard to whichever field CurFormViewMgr
 * reports as current. The save button reads the three fields and passes them to save. save checks
 * that the two new entries match, calls edit_pwd in a coroutine from launch_on_ui, then toasts and
 * pops the page from PageMain's view stack.
 */
package com.movie.androidtv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.entity.User
import com.movie.androidtv.mgr.CurFormViewMgr
import com.movie.androidtvsm.databinding.PageEditPwdBinding

/**
 * Route page PageEditPwd: old, new and new-again passwords typed with the on-screen keyboard into
 * the focused field, saved through User.edit_pwd.
 */
class ViewEditPwd @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Tracks the three password fields and which of them receives keyboard input; render hands
     * them over each time it runs.
     */
    var form = CurFormViewMgr()

    init {
        // Renders once at construction, so the views exist as soon as the page is created.
        render()
    }

    fun render() {
        LineKeep.of_view(this) {
            h(PageEditPwdBinding::inflate) { binding ->
                val user = User.instance.login_user
                binding.userInfo.text = "当前登录账号：${user.user_name}      ${user.get_vip_label()}"
                binding.userBalance.text = "账户余额：${user.user_points} 元"
                form.render(listOf(binding.oldPwd, binding.newPwd, binding.newPwd2))
                // get_cur_edit_text is called on every key press, so input goes to the field that
                // is current then, not when the listener was set.
                binding.keyBoardGridView.setOnChange { form.get_cur_edit_text().insert_at_cursor(it) }
                binding.keyBoardGridView.setOnBack { form.get_cur_edit_text().backspace() }
                binding.keyBoardGridView.setOnClean { form.get_cur_edit_text().setText("") }
                binding.btnSave.set_on_click_listener_and_set_focusable {
                    save(binding.oldPwd.text.toString(), binding.newPwd.text.toString(), binding.newPwd2.text.toString())
                }
            }
        }
    }

    fun save(old_pwd: String, new_pwd: String, new_pwd2: String) {
        // The check runs before any request, so a mismatch never reaches the server; two equal
        // empty entries pass it.
        if (new_pwd != new_pwd2) {
            Luwa.instance.toast("两次输入的密码不一致")
            return
        }
        Luwa.instance.launch_on_ui {
            // If edit_pwd throws, the success toast and pop below do not run.
            User.instance.edit_pwd(old_pwd, new_pwd)
            // edit_pwd sends nothing when a field is empty, and says why itself
            if (old_pwd != "" && new_pwd != "") {
                Luwa.instance.toast("修改成功")
                // The ?. calls skip the pop when PageMain.ins or its view_stack is null.
                PageMain.ins?.view_stack?.pop()
            }
        }
    }
}
