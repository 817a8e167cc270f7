/*
 * Pairs a panel view and name with its SlideFadeAnim.
 */
package com.movie.androidtv

import android.view.View

class PanelItem {


    var panel: View?=null
    lateinit var anim: SlideFadeAnim
    lateinit var name: String
}
