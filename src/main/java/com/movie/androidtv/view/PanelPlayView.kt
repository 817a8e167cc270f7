/*
 * A TV player control panel that inflates its layout, wires its buttons to play/pause, an audio
 * passthrough switch and three host callbacks, and mirrors an IjkVideoView's progress on a slider.
 * The host must assign vv and the three lateinit click callbacks; every handler checks vv for null
 * first. Seeking takes two steps: indicator presses store a pending ratio in SliderMoving, and its
 * move-end callback seeks the player. Each call to render_progress redraws the slider and times
 * from that pending ratio while a drag is active, otherwise from the playback position, and then
 * refreshes the play button.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.math.MathUtils

import com.almedor.naga.LineKeep
import com.almedor.naga.LocalStorage
import com.almedor.naga.LogUtil
import com.almedor.naga.Luwa
import com.almedor.naga.setTextDistinct
import com.almedor.naga.TimeUtil
import com.almedor.naga.Trace
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.SlideFadeAnim
import com.movie.androidtv.dialog.SettingPlayDialog
import com.movie.androidtv.entity.Vod
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.PanelPlayerBinding

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * 播放控制面板: 播放/暂停、进度条、设置、源、倍速、选集
 */
class PanelPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int= 0) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding : PanelPlayerBinding

    /**
     * When null, handlers do nothing, except the settings button, which shows a toast.
     */
    var vv: IjkVideoView? = null

    /**
     * 快进/快退步进(毫秒)
     */
    var step_ms = 10_000

    /**
     * Each must be assigned before its button is clicked, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var on_click_rate: () -> Unit
    lateinit var on_click_yuan: () -> Unit
    lateinit var on_click_episode: () -> Unit

    /**
     * Stores the last value per key, so render_play_btn swaps the icon only when something
     * changed.
     */
    var t = Trace()

    private var vod: Vod? = null
    /**
     * While it reports moving, render_progress shows its ratio instead of the playback position.
     */
    var slider_moving : SliderMoving

    var anim = SlideFadeAnim()

    init {
        slider_moving = SliderMoving().apply {
            on_move_end = {
                if (vv != null) {
                    // Example: ratio 0.25 on a 3,600,000 ms duration seeks to 900,000 ms.
                    val msec = ratio * vv!!.duration
                    LogUtil.e("播放:slider拖动进度结束  到ratio:${ratio} msec:${msec} ${vv!!.currentPosition} ${vv!!.duration}")
                    // 进度跳转
                    vv!!.seekTo(msec.toInt())
                }
            }
        }
        binding = PanelPlayerBinding.inflate(LayoutInflater.from(context))
        binding.playOrPause.set_on_click_listener_and_set_focusable {
            toggle_play_or_pause()
        }
        // Each press moves from the slider's displayed ratio rather than from the player position,
        // so repeated presses add up before the seek happens.
        binding.slider.on_move_indicator = { is_left: Boolean ->
            if (vv != null) {
                val cur = binding.slider.ratio * vv!!.duration
                // Example: ratio 0.5 with a 600,000 ms duration gives cur 300,000, and a left
                // press gives 290,000.
                val msec = cur.toInt() + step_ms * (if (is_left) -1 else +1)
                // 限位
                val msec_fixed = MathUtils.clamp(msec, 0, vv!!.duration)
                // Dividing by a Double keeps the fraction; integer division would give 0.
                slider_moving.record_move(msec_fixed / vv!!.duration.toDouble())

                LogUtil.e("播放:slider拖动进度中  到msec:${msec_fixed} ${vv!!.currentPosition} ${vv!!.duration}")
                LineKeep.notify_render(this)
            }

        }

        // The binding was inflated with no parent, so its root has to be attached here.
        addView(binding.root)
        anim.init(this, true)
        render()
    }
    fun setVod(vod: Vod){
        this.vod = vod
        render()
    }
    /**
     * Replaces the listeners and rereads the passthrough state on each call, so call it again
     * after vv or its player changes.
     */
    fun render() {
        binding.btnSetting.set_on_click_listener_and_set_focusable {
            if (vv != null) {
                SettingPlayDialog.Builder(context).create(vv!!).show()
            } else {
                Luwa.instance.toast("无视频对象")
            }
        }
        binding.yuan.set_on_click_listener_and_set_focusable {
            on_click_yuan()
        }
        binding.rate.set_on_click_listener_and_set_focusable {
            on_click_rate()
        }
        binding.episode.set_on_click_listener_and_set_focusable {
            on_click_episode()
        }
        // Checked only with 6 channels and the passthrough flag set to 1; the cast assumes the
        // player is an IjkMediaPlayer.
        binding.switchPassthrough.isChecked = vv?.mMediaPlayer != null && (vv!!.mMediaPlayer as IjkMediaPlayer).let { it.nbChannels == 6 && it.internal_java_use_passthrough == 1 }
        // Shown only when AC3 passthrough is supported and there are at least 6 channels; a
        // missing player hides it.
        binding.switchPassthroughBox.visibility = if (vv?.ijkMediaPlayer?.support_ac3_passthrough == true && (vv?.ijkMediaPlayer?.nbChannels ?: 0) >= 6) View.VISIBLE else View.GONE
        binding.switchPassthroughBox.set_on_click_listener_and_set_focusable {
            toggle_passthrough()
        }
        binding.playOrPause.setOnFocusChangeListener { v, hasFocus ->
            Luwa.instance.launch_on_ui{render_play_btn()}
        }
        render_progress()
    }

    fun toggle_passthrough() {
        if (vv != null) {
            val ijk_mp = vv!!.mMediaPlayer as IjkMediaPlayer
            // Flips 0 to 1; any other value becomes 0.
            val v = if (ijk_mp.internal_java_use_passthrough == 0) 1 else 0
            // Persisted as the string "0" or "1".
            LocalStorage.set("use_passthrough", "${v}")
            ijk_mp.setUsePassthrough(v)

            Luwa.instance.toast_debug("toggle passthrough 切换源码输出:${ijk_mp.internal_java_use_passthrough}")
            render()
        }
    }

    // 切换 暂停|继续

    fun toggle_play_or_pause(){
        if (vv != null) {
            if (vv!!.isPlaying) {
                LogUtil.e("播放 暂停 ")
                vv!!.pause()
            } else {
                LogUtil.e("播放 继续 ")
                vv!!.start()
            }
        }
    }
    fun render_play_btn() {
        // 两项都要记录到 Trace, 不能短路
        val playing_changed = t.changed<Boolean?>(vv?.isPlaying, "isPlaying")
        val focus_changed = t.changed<Boolean>(binding.playOrPause.hasFocus(), "play_has_focus")
        if (playing_changed || focus_changed) {

            LogUtil.e("播放按钮切换:${vv?.isPlaying}")
            // The icon follows two flags, for example playing and focused gives pause_focus, and
            // not playing and unfocused gives play.
            binding.playOrPause.setImageResource(
                if (vv?.isPlaying == true) (if (binding.playOrPause.hasFocus()) R.mipmap.pause_focus else R.mipmap.pause) else (if (binding.playOrPause.hasFocus()) R.mipmap.play_focus else R.mipmap.play)
            )
        }
    }

    /**
     * 进度条渲染
     *
     * */
    fun render_progress() {
        // When the player is paused or missing, the slider and time labels keep their last values.
        if (vv?.isPlaying == true) {
            if (slider_moving.is_moving()) {
                binding.slider.ratio = slider_moving.ratio
            } else {
                binding.slider.ratio = vv!!.currentPosition / vv!!.duration.toDouble()
            }
            // 缓冲进度
            binding.slider.buffer_rate = vv!!.bufferPercentage.toFloat() / 100
            LineKeep.notify_render(binding.slider)

            // Derived from the slider ratio, so during a drag this shows the target time,
            // converted from milliseconds to seconds.
            binding.timeCur.setTextDistinct(TimeUtil.formatSeconds((vv!!.duration * binding.slider.ratio / 1000).toLong()))
            binding.timeEnd.setTextDistinct(TimeUtil.formatSeconds((vv!!.duration / 1000).toLong()))
        }

        render_play_btn()
    }
}
