/*
 * Builds the recharge page: a card-number and password form, a confirm-guarded recharge button,
 * and customer-service contact details with a QR code. The view renders once from its constructor
 * with a default User, then renders again after loading the user inside a Luwa UI launch block.
 * The two text watchers keep card_no and card_pwd in step with the inputs. The confirm dialog's
 * callback passes both values to User.instance.use_card.
 */
package com.movie.androidtv

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import coil.load
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.dialog.ConfirmDialog
import com.movie.androidtv.entity.ServerConfigData
import com.movie.androidtv.entity.User
import com.movie.androidtvsm.databinding.PageRechargeBinding

/**
 * The primary constructor force-unwraps context, so a null context throws before any rendering
 * happens.
 */
class ViewRecharge @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
): FrameLayout(context!!, attrs, defStyleAttr){

    constructor(context:Context) : this(context,null,0)

    /**
     * These fields are overwritten by the text watchers below and read only when the recharge is
     * confirmed.
     */
    var card_no = "YOUR_CARD_NO"
    var card_pwd="YOUR_CARD_PWD"

    private var user = User()



    /**
     * The trailing render() draws at once with the default User; the launched block renders again
     * once user.load() returns.
     */
    init {
        Luwa.instance.launch_on_ui {
            user = user.load()
            render()
        }
        render()
    }

    fun render(){

        LineKeep.of_view_with_binding(this,PageRechargeBinding::inflate) { binding ->
            is_create

            binding.cardNo.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // The whole current text is copied on every change, so card_no always holds
                    // the field's latest content.
                    this@ViewRecharge.card_no = text.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            binding.cardPwd.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    this@ViewRecharge.card_pwd = text.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            binding.btnRecharge.set_on_click_listener_and_set_focusable {
                this@ViewRecharge.context?.let {
                    // use_card runs only after confirmation, with whatever card_no and card_pwd
                    // hold at that moment.
                    ConfirmDialog.Builder(it).create(message = "确定充值?") {

                        Luwa.instance.launch_on_ui {
                            User.instance.use_card(card_no,card_pwd)
                            Luwa.instance.toast("充值成功")
                        }
                    }.show()
                }

            }

            binding.chipAppbar.pageTitle.text = "充值中心"

            binding.chipVipInfo.also {
                it.user = user
                it.render()
            }

            binding.wechat.text = "客服微信: ${ServerConfigData.kefu_wechat}"
            binding.desc.text = "${ServerConfigData.kefu_desc}"
            var kefu_link = ServerConfigData.kefu_link
            // A link containing "/h5/" gets the user name appended, e.g. "x/h5/chat" becomes
            // "x/h5/chat?user_name=abc".
            if (ServerConfigData.kefu_link.toString().contains("/h5/")){
                kefu_link += "?user_name=${user.user_name}"
            }
            Log.i("kefu+lin", "render: $kefu_link")
            // The possibly extended link is encoded as a 100×100 QR bitmap and loaded into
            // imageView5.
            val bt = ZXingUtils.createQRImage(kefu_link, 100, 100,-0x1000000)
            binding.imageView5.load(bt)
        }
    }
}
