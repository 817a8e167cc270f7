/*
 * Shows a row of playback-speed buttons, one per fixed rate, in a frame driven by a SlideFadeAnim.
 * render inflates PanelRateBinding through LineKeep and builds one ItemBtnView per rate; clicking
 * a button sends the rate to page_play and then to on_change.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.PagePlay
import com.movie.androidtv.SlideFadeAnim
import com.movie.androidtv.entity.Vod
import com.movie.androidtvsm.databinding.PanelRateBinding

class PanelRateView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {
    private var on_back: ((Double) -> Unit)? = null
    lateinit var on_change: (Double) -> Unit
    var page_play: PagePlay? = null
    private var vod: Vod? = null
    var anim: SlideFadeAnim

    init{
        anim = SlideFadeAnim()
        anim.init(this, false)
        // render runs here while page_play is still null, so the marker starts on 1.0 until render
        // is called again after page_play is set.
        render()
    }

    fun render(){
        val rates = listOf(0.75, 1.0, 1.25, 1.5, 2.0, 3.0)
        LineKeep.of_view_with_binding(this, PanelRateBinding::inflate){ b: PanelRateBinding ->
            each(b.llBox, rates){ rate, i ->
                    h(::ItemBtnView,  rate.toString()){
                        // This is an exact Double match, so with a speed of 1.5 only the 1.5
                        // button shows the marker.
                        it.binding.isPlay.visibility = if(rate == page_play?.speed ?: 1.0) View.VISIBLE else View.INVISIBLE
                        it.label = if(rate == 1.0)"正常" else rate.toString();
                        it.value = rate.toString() + "X"
                        it.binding.episodesLabel.set_on_click_listener_and_set_focusable{
                            Luwa.instance.toast("设置倍速:" + rate)
                            // The player gets the new speed before on_change runs.
                            page_play?.set_speed(rate)
                            on_change(rate)
                        }
                    }
                }
        }
    }


}
