/*
 * Tracks which view in a form is current: render marks that view selected and attaches the focus
 * listener, which records the newly focused view and then calls on_change.
 */
package com.movie.androidtv.mgr

import android.view.View
import android.widget.EditText

class CurFormViewMgr {
    var cur: View? = null
    var on_change: () -> Unit = {}

    fun render(views: List<View>) {
        if (cur == null) {
            cur = views.getOrNull(0)
        }
        views.map { view ->
            view.isSelected = view == cur
            if (view.onFocusChangeListener != ::_on_focus_changed) {
                view.setOnFocusChangeListener(::_on_focus_changed)
            }
        }
    }

    fun _on_focus_changed(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            cur = v
        }
        on_change()
    }

    /**
     * A null cur, or one that is not an EditText, makes this cast throw.
     */
    fun get_cur_edit_text(): EditText {
        return cur as EditText
    }
}
