/*
 * A FrameLayout that scales its first child to 1.1 and lifts its elevation when a child gains
 * focus, and restores both when focus is lost. onViewAdded wires each added child's focus listener
 * into render.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.almedor.naga.LogUtil
import com.almedor.naga.Trace

class FocusableView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context!!, attrs, defStyleAttr) {
    var t = Trace()

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

        child!!.setOnFocusChangeListener { view, focused ->
            LogUtil.e("FocusableView $view $focused")
            render(focused)
        }
    }

    fun render(focus: Boolean? = null) {
        var focusX = focus ?: hasFocus()
        // The animation runs only when the Trace reports a change in the focus value, so repeated
        // events with the same state start no new animation.
        if (t.changed(focusX, "hasFocus")) {
            var f = if (focusX) 1.1f else 1.0f
            val child = getChildAt(0)
            // Elevation is raised before the grow and dropped only after the shrink ends, so the
            // child stays above its siblings while it is scaled.
            if (focusX) {
                child.elevation = 1f
            }
            child.animate().scaleX(f).scaleY(f).withEndAction {
                if (!focusX) {
                    child.elevation = 0f
                }
            }
        }
    }
}
