/*
 * Draws a horizontal progress bar by sizing the played and buffered bars and placing the indicator
 * from ratio and buffer_rate against the root width. Changing those fields redraws nothing by
 * itself: the owner sets them and calls render, while focus and size changes call render here.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.LwSliderBinding

/**
 * Progress slider: the played part, the buffered part and an indicator. When focused, Left and
 * Right are handed to on_move_indicator (true for Left); the owner moves ratio and renders.
 */
class LwSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view at construction, so the bars exist before the first render.
     */
    val binding = LwSliderBinding.inflate(LayoutInflater.from(context), this, true)

    // played part, 0..1
    var ratio = 0.0

    // buffered part, 0..1
    var buffer_rate = 0f

    var on_move_indicator: (is_left: Boolean) -> Unit = {}

    init {
        isFocusable = true
        // Redraws on both gaining and losing focus so the indicator image follows focus.
        setOnFocusChangeListener { _, _ -> render() }
        render()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            on_move_indicator(keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
            // The key is consumed, so Left and Right don't move focus to a neighbour while the
            // slider has it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so render runs after layout has given the root its new width; during the init
        // render the width is still 0, so both bars start empty.
        post { render() }
    }

    fun render() {
        val w = binding.root.width
        // Values outside 0..1 are clamped; ratio 0.25 on a 400-pixel root gives a 100-pixel played
        // bar.
        binding.progressBar.layoutParams = binding.progressBar.layoutParams.also { it.width = (w * ratio.coerceIn(0.0, 1.0)).toInt() }
        binding.bufferBar.layoutParams = binding.bufferBar.layoutParams.also { it.width = (w * buffer_rate.coerceIn(0f, 1f)).toInt() }
        // Centres the indicator on the played edge: at ratio 0.25 with width 400 and a 20-pixel
        // indicator it shifts 100 - 10 = 90 pixels.
        binding.indicator.translationX = (w * ratio.coerceIn(0.0, 1.0) - binding.indicator.width / 2.0).toFloat()
        binding.indicator.setImageResource(if (hasFocus()) R.mipmap.slider_indicator_focus else R.mipmap.slider_indicator)
    }
}
