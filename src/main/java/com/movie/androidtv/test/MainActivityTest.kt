/*
 * Activity that shows a layout holding a background video and two buttons, then opens a stream URL
 * in that video. The first button puts the video in its big mode and the second in its small mode.
 * Each button calls render after setting the mode.
 */
package com.movie.androidtv.test

import android.os.Bundle
import android.widget.Button
import com.movie.BaseActivity
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.MainAcitivityTestBinding

class MainActivityTest : BaseActivity() {
    
    private lateinit var binding: MainAcitivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainAcitivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // The buttons are looked up after setContentView because findViewById searches the content
        // view set there.
        val btnTest1 = findViewById<Button>(R.id.btn_test1)
        btnTest1.setOnClickListener {
            binding.backgroundVideo.setBig()
            binding.backgroundVideo.render()
        }
        val btnTest2 = findViewById<Button>(R.id.btn_test2)
        btnTest2.setOnClickListener {
            binding.backgroundVideo.setSmall()
            binding.backgroundVideo.render()
        }
        
        binding.backgroundVideo.open_url("https://video.example/05/202503/Conclave.2024.1080p.BluRay.x264.TrueHD.7.1-ParkHD/test.m3u8")
    }
}
