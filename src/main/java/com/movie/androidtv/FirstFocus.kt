/*
 * Once, after Timer.setTimeout(ms) (500 by default), requests focus on the first non-null view
 * passed in, then sets status to done.
 */
package com.movie.androidtv

import android.view.View

import com.almedor.naga.Timer

class FirstFocus(
    var ms: Long = 500,

) {
    private var first_focus_view: View? = null

    var status = "need" // need done

    fun set_first_focus_view(view: View?) {

        // A null argument leaves the slot empty, so a later call can still schedule the focus
        // request.
        if (this.first_focus_view == null) {
            this.first_focus_view = view
            if (status == "need") {
                Timer.setTimeout(ms) {
                    first_focus_view?.requestFocus()
                    status = "done"
                }
            }
        }
    }
}
