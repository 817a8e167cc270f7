/*
 * Frame layout that inflates a layout containing a VideoView, keeps a reference to that VideoView,
 * and plays a URL through it. The reference is set during construction, before open_url_1 can read
 * it. open_url_1 sets the path and starts playback from the prepared callback.
 */
package com.movie.androidtv.test

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView
import com.almedor.naga.LineKeep
import com.movie.androidtvsm.databinding.BackgroundVideoBinding

class MyVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var videoView: VideoView
    /**
     * Runs during construction so the lateinit videoView is assigned before any method reads it.
     */
    init {
        initView2(context)
    }
    
    private fun initView(context: Context) {
        val view = inflate(context, com.movie.androidtvsm.R.layout.background_video, this)
        videoView = view.findViewById<VideoView>(com.movie.androidtvsm.R.id.videoView)
    }

    // Inflates the layout through LineKeep and keeps a reference to its VideoView
    private fun initView2(context: Context) {
        LineKeep.of(this).use_with_scope(this) {
            h(BackgroundVideoBinding::inflate) {
                videoView = it.videoView
            }
        }
    }
    
    public fun open_url_1(url: String) {
        videoView.setVideoPath(url)
        // Playback starts in this callback, once the player has loaded the source, not when
        // open_url_1 returns.
        videoView.setOnPreparedListener {
            it.start()
        }
    }    

}
