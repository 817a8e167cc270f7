/*
 * Builds a TV dialog for adjusting the player's two audio offsets, AC3 and PCM, in steps of 0.01.
 * Builder.create inflates the layout and shows the current offsets through render. It wires four
 * step buttons, and each one writes a new offset pair into the IjkVideoView's player, saves both
 * values through saveStorage, then re-renders the labels. The confirm button runs the optional
 * callback and closes the dialog. Initial focus goes to the AC3 minus button after a
 * Timer.setTimeout delay of 500.
 */
package com.movie.androidtv.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.almedor.naga.LocalStorage
import com.almedor.naga.ResolutionUtil
import com.almedor.naga.Timer
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.App
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.DialogSettingPlayBinding
import com.movie.androidtvsm.databinding.ItemVodBinding
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView

class SettingPlayDialog : Dialog {
    private var binding: DialogSettingPlayBinding? = null
    private var binding2: ItemVodBinding? = null

    /**
     * Both constructors force-unwrap context, so passing null throws NullPointerException before
     * Dialog is constructed.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

    class Builder(private val context: Context) {
        var content: String? = null

        // Reads both offsets back from the player and shows each with two decimals and an s
        // suffix, so 0.05 becomes 0.05s and -0.1 becomes -0.10s.
        private fun render(view:IjkVideoView, binding :DialogSettingPlayBinding){
            val formatted =  String.format("%.2fs", view.ijkMediaPlayer.audioOffsetAc3)
            binding.audioOffsetAc3Label.setTextDistinct(formatted)

            val formatted2 = String.format("%.2fs", view.ijkMediaPlayer.audioOffsetPcm)
            binding.audioOffsetPcmLabel.setTextDistinct(formatted2)
        }

        // Stores both offsets as full Float text under fixed keys after every step. The
        // two-decimal rounding of the labels never touches the stored value.
        private fun saveStorage(view:IjkVideoView){
            LocalStorage.set("audio_offset_ac3" , view.ijkMediaPlayer.audioOffsetAc3.toString())
            LocalStorage.set("audio_offset_pcm" , view.ijkMediaPlayer.audioOffsetPcm.toString())
        }

        // render runs right away, so ijkvideoView.ijkMediaPlayer is read while the dialog is still
        // being built, before create returns. onCancel may be null.
        fun create(
            ijkvideoView: IjkVideoView,
            onCancel: (() -> Unit) ?= null
        ): SettingPlayDialog {

            var dialog =
                SettingPlayDialog(context, R.style.CustomDialog)
            var binding =
                DialogSettingPlayBinding.inflate(LayoutInflater.from(context))
            dialog.addContentView(
                binding.root, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )

            render(ijkvideoView,binding)

            // Focus is requested later through Timer.setTimeout rather than during building.
            Timer.setTimeout(500) {
                binding.btnAudioOffsetAc3Minus.requestFocus()
            }

            binding.btnAudioOffsetAc3Minus.set_on_click_listener_and_set_focusable {
                val ijkMediaPlayer = ijkvideoView.ijkMediaPlayer
                // setAudioOffset always takes both values, so the PCM offset is passed back
                // unchanged while AC3 drops by 0.01. Starting from 0.00, two presses give -0.02,
                // which renders as -0.02s.
                ijkMediaPlayer.setAudioOffset(ijkMediaPlayer.audioOffsetAc3.plus(-0.01f), ijkMediaPlayer.audioOffsetPcm)
                saveStorage(ijkvideoView)
                // Rendering comes after setAudioOffset, so the label shows the value the player
                // reports, not the value computed here.
                render(ijkvideoView,binding)
            }
            binding.btnAudioOffsetAc3Plus.set_on_click_listener_and_set_focusable {
                val ijkMediaPlayer = ijkvideoView.ijkMediaPlayer
                ijkMediaPlayer.setAudioOffset(ijkMediaPlayer.audioOffsetAc3.plus(0.01f), ijkMediaPlayer.audioOffsetPcm)
                saveStorage(ijkvideoView)
                render(ijkvideoView,binding)
            }
            binding.btnAudioOffsetPcmMinus.set_on_click_listener_and_set_focusable {
                val ijkMediaPlayer = ijkvideoView.ijkMediaPlayer
                // Mirrors the AC3 buttons: AC3 is passed through unchanged and only PCM moves by
                // 0.01.
                ijkMediaPlayer.setAudioOffset(ijkMediaPlayer.audioOffsetAc3,ijkMediaPlayer.audioOffsetPcm.plus(-0.01f))
                saveStorage(ijkvideoView)
                render(ijkvideoView,binding)
            }
            binding.btnAudioOffsetPcmPlus.set_on_click_listener_and_set_focusable {
                val ijkMediaPlayer = ijkvideoView.ijkMediaPlayer
                ijkMediaPlayer.setAudioOffset(ijkMediaPlayer.audioOffsetAc3,ijkMediaPlayer.audioOffsetPcm.plus(0.01f))
                saveStorage(ijkvideoView)
                render(ijkvideoView,binding)
            }
            //app confirm button
            binding.btnConfirm.set_on_click_listener_and_set_focusable {
                // The callback runs before dismiss and only on confirm. Closing the dialog any
                // other way does not invoke it.
                onCancel?.invoke()
                dialog.dismiss()
            }

            //set dialog content view
            dialog.setContentView(binding.root)
            //reapply the app's custom screen density
            ResolutionUtil.setCustomDensity(null, App.g_context);

            // focus changes are not handled
            binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(object : ViewTreeObserver.OnGlobalFocusChangeListener {
                override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                }
            })
            return dialog
        }
    }
}
