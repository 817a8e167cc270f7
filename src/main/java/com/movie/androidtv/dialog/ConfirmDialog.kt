/*
 * Builder.create builds a themed confirmation dialog: it inflates the confirm layout, fills in the
 * title and an optional message, and wires the cancel and confirm buttons so each runs its
 * optional callback and then dismisses. A SoundPool is created for each dialog and released from
 * the dismiss listener, so it lives exactly as long as the dialog. create does not show the
 * dialog; the caller must call show on the result.
 */
package com.movie.androidtv.dialog

import android.app.Dialog
import android.content.Context
import android.media.SoundPool
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.almedor.naga.ResolutionUtil
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.App
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.DialogConfirmBinding
import com.movie.androidtvsm.databinding.ItemVodBinding

class ConfirmDialog : Dialog {
    private var binding: DialogConfirmBinding? = null
    private var binding2: ItemVodBinding? = null

    /**
     * Both constructors need a non-null context. A null one throws NullPointerException at the !!
     * before the Dialog is built.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

    class Builder(private val context: Context) {

        /**
         * 内容
         */
        var content: String? = null

        /**
         * 创建dialog
         *
         * @return 该dialog对象
         */
        fun create(
            title: String? = "",
            message: String = "",
            onCancel: (() -> Unit)? = null,
            onOk: (() -> Unit)? = null
        ): ConfirmDialog {
            val dialog = ConfirmDialog(context, R.style.CustomDialog)


            val binding = DialogConfirmBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A null title calls setText(null), which TextView displays as empty.
            binding.title.text = title
            // An empty message leaves the layout's default description text in place.
            if (message != "")
                binding.desc.text = message

            binding.btnCancel.set_on_click_listener_and_set_focusable {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing and before the dismiss listener releases the sound pool.
                onCancel?.invoke()
                dialog.dismiss()
            }
            binding.btnSure.set_on_click_listener_and_set_focusable {
                onOk?.invoke()
                dialog.dismiss()
            }

            dialog.setContentView(binding.root)
            ResolutionUtil.setCustomDensity(null, App.g_context)

            val soundPool: SoundPool = SoundPool.Builder().build()
            soundPool.load(context, R.raw.a, 1)
            soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            }
            // Every close, including a back-key cancel, goes through dismiss, so the pool is
            // released once per dialog.
            dialog.setOnDismissListener { soundPool.release() }
            binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus: View?, newFocus: View? ->
            }

            return dialog
        }

    }
}
