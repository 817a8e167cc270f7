/*
 * Shows a splash animation, then checks for a network connection. With a connection, it schedules
 * a one-shot jump to PageMain after 2000 ms on a Timer that onDestroy cancels. Without one, it
 * hides the splash views and shows NetworkView, whose OK button finishes the activity and ends the
 * process.
 */
package com.movie.androidtv

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import com.movie.BaseActivity
import com.movie.androidtv.util.NetworkUtils
import com.movie.androidtv.view.NetworkView
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.PageStartupBinding
import java.util.Timer
import java.util.TimerTask

class PageStartupActivity : BaseActivity() {

    private lateinit var binding: PageStartupBinding
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PageStartupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast needs the loading view's background to be an AnimationDrawable, whose frames
        // start() then plays.
        val loadAnimation: AnimationDrawable = binding.loading.background as AnimationDrawable

        //启动加载动画
        loadAnimation.start()

        // 判断网络
        if (!NetworkUtils.isNetworkConnected(this)) {
            showNoNetwork()
            // Returning here means no task is scheduled, so the screen stays on the error view
            // until OK is pressed.
            return
        }

            // 正常流程：延时跳转 PageMain
            timer.schedule(object : TimerTask() {
                override fun run() {
                    val it = Intent()
                    // FLAG_ACTIVITY_CLEAR_TOP is used, and finish() then removes this splash, so
                    // Back from PageMain does not come back to it.
                    it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    it.setClass(this@PageStartupActivity, PageMain::class.java)
                    startActivity(it)
                    finish()
                }
            }, 2000)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving before the 2 s are up drops the pending jump to PageMain.
        timer.cancel()
    }





    private fun  showNoNetwork() {
        binding.imageView3.visibility = View.GONE
        binding.loading.visibility = View.GONE

        findViewById<NetworkView>(R.id.network_error_view).apply {
            setCallback(object : NetworkView.BtnListener {
                override fun clickOK() {
                    finish()
                    System.exit(0)
                }
            })
            visibility = View.VISIBLE
        }
    }
}
