/*
 * A LinearLayout that inflates ChipVipInfoBinding inside LineKeep's scope and fills two text
 * fields: one with the user's name, VIP label and expiry label, and one with the balance followed
 * by "元".
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.almedor.naga.LineKeep
import com.movie.androidtv.entity.User
import com.movie.androidtvsm.databinding.ChipVipInfoBinding

class ChipVipInfo @JvmOverloads constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    var user: User? = null

    constructor(context: Context) : this(context, null, 0)

    /**
     * render runs here while user is still null, so both fields show only their fixed captions;
     * after setting user, render must be called again.
     */
    init {
        render()
    }

    fun render() {
        LineKeep.of(this).use_with_scope(this) {
            h(ChipVipInfoBinding::inflate) {
                // Each missing value falls back to an empty string, so a null user never throws.
                it.userInfo.text = "当前登录账号：${user?.user_name ?: ""}      ${user?.get_vip_label() ?: ""}  有效期至：${user?.get_end_time_label() ?: ""}"
                it.userBalance.text = "账户余额：${user?.user_points ?: ""} 元"
            }
        }
    }

}
