/*
 * Displays one title string in a panel animated as a top view. render copies title into the
 * binding's text view, so assigning title alone changes nothing on screen until render is called
 * again.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.PagePlay
import com.movie.androidtv.SlideFadeAnim
import com.movie.androidtv.entity.ServerVo
import com.movie.androidtvsm.databinding.PanelTitleBinding

class PanelTitleView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {
    private var on_back: ((String) -> Unit)? = null
    lateinit var on_change: (ServerVo) -> Unit
    var page_play: PagePlay? = null
    var anim: SlideFadeAnim
    var title: String

    init{
        anim = SlideFadeAnim()
        anim.setAsTopView()
        anim.init(this, false)
        // title must be set before render, which reads it; it starts empty.
        title = ""
        render()
    }

    fun render(){
        LineKeep.of_view_with_binding(this, PanelTitleBinding::inflate){ b: PanelTitleBinding ->
              b.title.setTextDistinct(this@PanelTitleView.title)
        }
    }
}
