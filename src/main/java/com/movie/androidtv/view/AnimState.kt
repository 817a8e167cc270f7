/*
 * Fades a view in or out while sliding it horizontally, keeping one animation state per view. goc
 * gets the instance from ObjAttach for a view and assigns view, which runs on_init once to set the
 * hidden starting pose. After that, each change of visible runs on_visible_change.
 */
package com.movie.androidtv.view

import android.view.View
import android.view.ViewPropertyAnimator
import com.almedor.naga.ObjAttach
import com.almedor.naga.ResolutionUtil

open class AnimState {
    var anim: ViewPropertyAnimator? = null

    var visible : Boolean = false
        set(value) {
            if (field != value) {
                field = value

                on_visible_change()
            }
        }


    var view: View? = null
        set(value) {
            // on_init runs only on the first non-null assignment; later assignments just replace
            // the view.
            if (field == null && value != null) {
                field = value

                on_init()
            }

            field = value
        }

    open fun on_init() {
        view!!.apply {
            alpha = 0f
            translationX = ResolutionUtil.dp2px(-180).toFloat()
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    open fun on_visible_change() {
        view ?: return
        val view = view!!

        anim?.cancel()

        // The view is made visible before fading in. GONE is set only in the end action after
        // fading out, and only if visible is still false at that point.
        if (visible) view.visibility = View.VISIBLE

        anim = view.animate()
            .alpha(if (visible) 1.0f else 0.0f)
            .translationX(if (!visible) ResolutionUtil.dp2px(-180).toFloat() else 0f)
            .withEndAction({
                if (!visible) {
                    this@AnimState.view!!.visibility = View.GONE
                }
            })
    }

    companion object {
        fun goc(view: View): AnimState {
            val current = ObjAttach.of_class { AnimState() }.goc(view)

            current.view = view

            return current
        }
    }
}
