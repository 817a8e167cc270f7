/*
 * Lets the user submit a card number and password. It loads the user into `user` and calls
 * `render`, copies each text change into `card_no` or `card_pwd`, and passes the current pair to
 * `User.instance.use_card` when the button is pressed. Until a field is edited, its variable keeps
 * its initial literal. A 200 by 200 QR bitmap is also built and loaded into `imageView5`.
 */
package com.movie.androidtv

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import coil.load
import com.almedor.naga.Luwa
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.BaseActivity
import com.movie.androidtv.entity.User
import com.movie.androidtvsm.databinding.PageRechargeBinding

class PageRecharge : BaseActivity() {
    private lateinit var binding: PageRechargeBinding

    var card_no = "YOUR_CARD_NO"
    var card_pwd = "YOUR_CARD_PWD"

    private var user = User()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PageRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Luwa.instance.launch_on_ui {
            // The loaded user replaces the field's value before `render` runs.
            user = user.load()
            render()
        }

        binding.cardNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The full current text is stored on every keystroke; a null `s` becomes the
                // string "null".
                card_no = s.toString()
                // 当文本发生改变时，这里会被调用
                // s: 改变后的新文本
                // start: 改变开始的位置
                // before: 改变之前的文本长度
                // count: 改变之后的文本长度
            }
            override fun afterTextChanged(s: Editable?) {
                // 在文本改变之后调用
            }
        })

        binding.cardPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                card_pwd = s.toString()
                // 当文本发生改变时，这里会被调用
                // s: 改变后的新文本
                // start: 改变开始的位置
                // before: 改变之前的文本长度
                // count: 改变之后的文本长度
            }
            override fun afterTextChanged(s: Editable?) {
                // 在文本改变之后调用
            }
        })
        binding.btnRecharge.set_on_click_listener_and_set_focusable {
            Luwa.instance.launch_on_ui {
                // Uses `User.instance`, not the `user` field loaded above. If `use_card` throws,
                // the toast below is not reached.
                User.instance.use_card(card_no, card_pwd)
                Luwa.instance.toast("充值成功")
            }
        }
        // The bitmap may be null, and it is passed to `load` unchanged.
        val bitmap: Bitmap? = ZXingUtils.createQRImage("ff", 200, 200, 0xFFFFFFFF.toInt())
        val imageView: ImageView = binding.imageView5
        imageView.load(bitmap)

    }
    fun render() {
    }
}
