/*
 * A ScrollView whose D-pad up and down presses scroll by about one item height instead of the step
 * the framework computes to bring the focused child on screen. onLayout derives itemHeight from
 * the single child ViewGroup, dispatchKeyEvent records the direction and step, and
 * computeScrollDeltaToGetChildRectOnScreen substitutes that step. Unless setSmall was called, the
 * view shrinks to one item plus extraSpace and shifts down half an item.
 */
package com.movie.androidtv

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.children
import com.almedor.naga.LogUtil.Companion.vd
import com.almedor.naga.ResolutionUtil.Companion.dp2px

class TopicsScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {
    private var isUpOrDown = false
    private var isSmall = false
    private var scrollDelta = 0

    private var childHeight = 0
    private var childChildCount = 0
    private var itemHeight = 0
    private var extraSpace = 0

    init {
        vd("init")
        extraSpace = dp2px(20)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // first() throws if the ScrollView has no child yet.
        var linear = this.children.first() as ViewGroup
        if (0 < linear.childCount) {
            childHeight = linear.height
            childChildCount = linear.childCount
            // Integer division assumes equal rows: a 600 px child with 3 rows gives itemHeight
            // 200, so height becomes 200 plus extraSpace and translationY 100.
            itemHeight = linear.height / linear.childCount
            if (!isSmall) {
                layoutParams.height = itemHeight + extraSpace
                translationY = (itemHeight / 2).toFloat()

            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        vd("onInterceptTouchEvent, ${ev?.action}")
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        vd("onTouchEvent, ${ev?.action}")
        return super.onTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        vd("dispatchTouchEvent, ${ev?.action}")
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        vd("dispatchKeyEvent, ${event?.keyCode}, ${event?.action}, ${scrollY >= childHeight - itemHeight}, $scrollY, $childHeight, $itemHeight")
        if (event?.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event?.action == KeyEvent.ACTION_DOWN) {
            scrollDelta = itemHeight
            isUpOrDown = true
        } else if (event?.keyCode == KeyEvent.KEYCODE_DPAD_UP && event?.action == KeyEvent.ACTION_DOWN) {
            isUpOrDown = true
            // Near the bottom the up step is shortened by extraSpace: with 600, 200 and 40 px,
            // scrollY 360 or more gives -160.
            if (scrollY >= childHeight - itemHeight - extraSpace) {
                scrollDelta = -itemHeight + extraSpace
            } else {
                scrollDelta = -itemHeight
            }
        } else {
            // Other keys and key releases clear the flag so the framework's own delta is used.
            isUpOrDown = false
        }
        return super.dispatchKeyEvent(event)
    }

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        var delta = super.computeScrollDeltaToGetChildRectOnScreen(rect)
        vd("computeScrollDeltaToGetChildRectOnScreen, $delta, $scrollDelta")
        // A zero delta passes through, so a child already on screen causes no scroll.
        return if (isUpOrDown && delta != 0) scrollDelta else delta
    }

    fun setSmall() {
        isSmall = true
        var linear = this.children.first() as ViewGroup
        if (0 < linear.childCount) {
            translationY = 0F
        }
    }
}
