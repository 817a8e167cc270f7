/*
 * Activity that plays a stream in a VideoView and lets one button toggle it between filling its
 * container and a small picture in the top-end corner. The prepared callback records the video's
 * width-to-height ratio and starts playback. The resize step uses that ratio, and the
 * isOriginalSize flag decides which layout the next click applies.
 */
package com.movie.androidtv.test

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.movie.androidtvsm.R

class VideoActivityTest02 : AppCompatActivity() {

    private lateinit var videoView: VideoView
    private lateinit var container: FrameLayout
    private var isOriginalSize = true
    /**
     * Stays 1.0 until the video is prepared, so a click before then gives a square small view.
     */
    private var aspectRatio: Float = 1.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_activity_test02)

        videoView = findViewById(R.id.video_view)
        container = findViewById(com.qmuiteam.qmui.R.id.container)
        val testButton: Button = findViewById(R.id.test_button)

        // 设置视频源
        videoView.setVideoPath("https://video.example/05/202503/Conclave.2024.1080p.BluRay.x264.TrueHD.7.1-ParkHD/test.m3u8")
        videoView.setOnPreparedListener { player ->
            aspectRatio = player.videoWidth.toFloat() / player.videoHeight.toFloat()
            player.start()
        }

        testButton.setOnClickListener {
            if (isOriginalSize) {
                resizeVideoView()
            } else {
                resetVideoView()
            }
            isOriginalSize = !isOriginalSize
        }
    }

    private fun resizeVideoView() {
        val containerHeight = container.height
        // A third of the container height, with the width scaled by the ratio: a 900 px container
        // and a 1920x1080 video give a view 300 px high and 533 px wide.
        val newHeight = containerHeight / 3
        val newWidth = (newHeight * aspectRatio).toInt()

        val params = FrameLayout.LayoutParams(newWidth, newHeight)
        params.gravity = Gravity.TOP or Gravity.END
        params.topMargin = dpToPx(16)
        params.marginEnd = dpToPx(16)

        videoView.layoutParams = params
    }

    private fun resetVideoView() {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        videoView.layoutParams = params
    }

    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        // The result is truncated: at density 2.625, 16 dp becomes 42 px.
        return (dp * density).toInt()
    }
}
