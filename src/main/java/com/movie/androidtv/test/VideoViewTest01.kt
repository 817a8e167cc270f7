/*
 * Activity that shows the background video layout directly and plays a stream in it, starting
 * playback once the player is prepared.
 */
package com.movie.androidtv.test

import android.os.Bundle
import com.movie.BaseActivity
import com.movie.androidtvsm.databinding.BackgroundVideoBinding

class VideoViewTest01 : BaseActivity() {
    
    private lateinit var binding: BackgroundVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = BackgroundVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Because of ?., a null videoView skips both the path and the listener calls.
        binding.videoView?.setVideoPath("https://video.example/05/202503/Conclave.2024.1080p.BluRay.x264.TrueHD.7.1-ParkHD/test.m3u8")
        binding.videoView?.setOnPreparedListener {
            it.start()

        }
    }

}
