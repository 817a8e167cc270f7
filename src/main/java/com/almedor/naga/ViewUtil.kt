/*
 * TextView and View extensions for text updates that skip equal text and for click targets the
 * D-pad can reach.
 */
package com.almedor.naga

import android.view.View
import android.widget.TextView

// sets the text only when it differs, so an unchanged render does not relayout
fun TextView.setTextDistinct(text: String?) {
    // Null is shown as empty text, and the comparison uses the string form of the current text.
    val t = text ?: ""
    if (this.text.toString() != t) {
        this.text = t
    }
}

// focusable too, so the D-pad can reach what can be clicked
fun View.set_on_click_listener_and_set_focusable(cb: (View) -> Unit) {
    isFocusable = true
    setOnClickListener(cb)
}
