/*
 * A VideoView whose measured size follows the video proportions passed to setSizeX. Until a
 * nonzero width is set, onMeasure reports the default size; after that it enlarges one side so the
 * view keeps the video's aspect ratio.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

// 自定义VideoView。实现全屏播放视频

open class FullScreenVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : VideoView(context, attrs, defStyleAttr) {
    private var widthX: Int? = 0
    private var heightX: Int? = 0

    /**
     * 重写onMeasure()。在该方法中控制视频画面布满全屏
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (widthX == 0) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
            return
        }
        var width1 = getDefaultSize(0, widthMeasureSpec) // 获取默认的width
        var height1 = getDefaultSize(0, heightMeasureSpec) // 获取默认的height
        // For a square video none of the branches below fire, so the default size is kept.
        if (widthX == heightX) {
            setMeasuredDimension(width1, height1)
        }
        var h = heightX!!
        var w = widthX!!

        // Example: a video of w=1080 and h=1920 with a default width of 1920 gives a height of
        // 1920*1920/1080 = 3413.
        if (h > w && width1 > w) {
            height1 = h * width1 / w
        } else if (w > h && height1 > h) {
            width1 = w * height1 / h
        } else if (h > w && w > width1) {
            height1 = h * width1 / w
        } else if (w > h && h > height1) {
            width1 = w * height1 / h
        }

        setMeasuredDimension(width1, height1)
    }

    /**
     * @param widthSize  传入视频的宽
     * @param heightSize 传入视频的高
     */
    fun setSizeX(widthSize: Int, heightSize: Int) {
        // The new size takes effect at the next measure pass.
        widthX = widthSize
        heightX = heightSize
        postInvalidate()
    }

}
