/*
 * Image view that wraps the normal draw in a try block, so a RuntimeException during drawing is
 * logged through LogUtil instead of propagating.
 */
package com.movie.androidtv.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.almedor.naga.LogUtil

/**
 * An ImageView whose drawing failures (such as a recycled bitmap while images swap) are logged
 * instead of crashing the app.
 */
class SafeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        try {
            // Only RuntimeException is caught; Errors are not caught and still propagate.
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            LogUtil.e("SafeImageView 绘制异常", e)
        }
    }
}
