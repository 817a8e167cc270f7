/*
 * Background video player built on a FrameLayout, sized either full-screen or reduced. open_url
 * stores the address and calls LineKeep.notify_render. render, also run from init, inflates the
 * binding through LineKeep and either stops playback for an empty url or loads the url with
 * listeners. Once playback is prepared, those listeners emit EvtShowVideo, size the view and start
 * looping playback at full volume. setSmall and setBig only switch the sizing mode that the next
 * prepare uses.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.almedor.naga.Emitter
import com.almedor.naga.LineKeep
import com.almedor.naga.LogUtil
import com.almedor.naga.ResolutionUtil
import com.movie.androidtv.EvtShowVideo
import com.movie.androidtvsm.databinding.BackgroundVideoBinding

class BackgroundVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * An empty string means no video; open_url maps both null and empty input to it.
     */
    private var url = ""
    private var isSmall: Boolean = false
    /**
     * Null until render's inflate callback runs, so pause, stopVideo and setUrl do nothing before
     * then.
     */
    private var binding: BackgroundVideoBinding? = null

    init {
        LogUtil.vd(this, "init")

        render()
    }

    fun render() {
        LogUtil.vd(this, "render")

        LineKeep.of(this@BackgroundVideoView).use_with_scope(this@BackgroundVideoView) {
            this.h(BackgroundVideoBinding::inflate) {
                binding = it

                if (url.isEmpty()) {
                    LogUtil.e("暂停视频播放")
                    it.videoView.stopPlayback()
                } else {
                    it.videoView.setVideoPath(url)
                    it.videoView.setOnPreparedListener { mp ->
                        LogUtil.vd(this@BackgroundVideoView, "onPrepared")
                        Emitter.ebus.emit(EvtShowVideo())
                        adjustVideoSize(mp.videoWidth, mp.videoHeight)
                        mp.setVolume(1f, 1f)
                        mp.isLooping = true
                        mp.start()
                    }
                    it.videoView.setOnCompletionListener { LogUtil.e("ViewTopicHome的视频播放完了") }
                    // Returning true marks the error as handled, so MediaPlayer does not then call
                    // the completion listener.
                    it.videoView.setOnErrorListener { mediaPlayer, i, i2 ->
                        LogUtil.e("aaa onError: vod play error.")
                        it.videoView.stopPlayback()
                        true
                    }


                }
            }

        }
    }

    fun open_url(url: String?) {
        LogUtil.e("BackgroundVideoView开始播放新的视频:" + url)
        if (url.isNullOrEmpty()) {
            this.url = ""
        } else {
            this.url = url
        }
        LineKeep.notify_render(this)
    }

    fun pause() {
        binding?.videoView?.pause()
    }

    fun stopVideo() {
        binding?.videoView?.stopPlayback()
        // Clearing the prepared listener means a later prepare does not auto-start or resize until
        // render sets the listener again.
        binding?.videoView?.setOnPreparedListener(null)
    }

    fun setUrl() {
        binding?.videoView?.setVideoPath(url)
    }

    fun setBig() {
        LogUtil.vd(this, "setBig")
        isSmall = false
    }

    fun setSmall() {
        LogUtil.vd(this, "setSmall")
        isSmall = true
    }

    private fun adjustVideoSize(videoWidth: Int, videoHeight: Int) {
        LogUtil.vd(this, "adjustVideoSize, video size($videoWidth,$videoHeight)")
        // A zero dimension would give an infinite or NaN ratio, so sizing is skipped.
        if (videoWidth == 0 || videoHeight == 0) {
            return
        }

        val displayMetrics = context.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        LogUtil.vd(this, "screen size($widthPixels,$heightPixels)")

        // Float division keeps the fraction: 1920x1080 gives about 1.778 rather than 1.
        val videoRatio = videoWidth / videoHeight.toFloat()
        val layout0 = binding!!.layout0
        val videoView = binding!!.videoView
        if (isSmall) {
            val layout0Height = ResolutionUtil.dp2px(400)
            val layout0Width = widthPixels - ResolutionUtil.dp2px(600)
            LogUtil.vd(this, "layout0 small size($layout0Width,$layout0Height)")
            // The height follows the video's aspect ratio within the reduced width: a 1000 px
            // width with a 16:9 video gives 562.
            val videoViewHeight = (layout0Width / videoRatio).toInt()
            LogUtil.vd(this, "video view small size($layout0Width,$videoViewHeight)")
            layoutParams.width = layout0Width
            layoutParams.height = layout0Height
            videoView.layoutParams.width = layout0Width
            videoView.layoutParams.height = videoViewHeight
            videoView.requestLayout()
        } else {
            layoutParams.width = widthPixels
            layoutParams.height = heightPixels
            videoView.layoutParams.width = widthPixels
            // Full width with the height taken from the aspect ratio: a 1920 px screen and a 16:9
            // video give about 1080, since toInt truncates.
            videoView.layoutParams.height = (widthPixels / videoRatio).toInt()
            LogUtil.vd(
                this,
                "video view big size(" + videoView.layoutParams.width + "," + videoView.layoutParams.height + ")"
            )
            videoView.requestLayout()
        }
    }

}
