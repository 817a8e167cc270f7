/*
 * Declares the contract for a view that cycles through image URLs, with show/hide control, a ready
 * callback and shared timing constants.
 */
package com.movie.androidtv.widget.loop

import android.view.View

interface ImageSwitch {
    fun setDataSource(urlList: List<String>, bCallback: Boolean)
    fun clearAllState()
    fun startLoop()
    fun loadUrl(url: String, bCallback: Boolean)
    fun getLooperView(): View
    fun setOnImgSwitchViewListener(listener: ImgSwitchListener)
    fun show()
    fun hide()

    interface ImgSwitchListener {
        fun onSwitchReady()
    }

    companion object {
        const val SHORT_DELAY_MS: Long = 2000
        const val FADE_DELAY_MS: Long = 2000
        /**
         * Delay the layout waits after a shown or failed image before loading the next URL.
         */
        const val LOOP_INTERVAL_MS: Long = 5000
    }
}
