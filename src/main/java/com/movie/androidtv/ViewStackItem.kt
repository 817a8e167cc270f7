/*
 * Pairs a route with the view last rendered for it.
 */
package com.movie.androidtv

import android.view.View

class ViewStackItem {
    /**
     * Every creation in ViewStack sets this at once, because reading it before assignment throws.
     */
    lateinit var ri: RouterInfo
    /**
     * This stays null until ViewStack.render assigns the rendered view.
     */
    var view: View? = null
}
