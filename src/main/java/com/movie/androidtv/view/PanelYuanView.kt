/*
 * Renders one button per play group of the page's current vod into the panel's box and marks the
 * button whose server is the one of the episode now playing. Clicking a button plays that server's
 * first episode through page_play. page_play must be set before render runs; with it null the list
 * is empty and no buttons appear.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.PagePlay
import com.movie.androidtv.SlideFadeAnim
import com.movie.androidtv.entity.ServerVo
import com.movie.androidtvsm.databinding.PanelYuanBinding

class PanelYuanView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context!!, attrs, defStyleAttr) {
        constructor(context: Context?) : this(context, null, 0)
        constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    private var on_back: ((text: String) -> Unit)? = null
    var page_play: PagePlay? = null
    var anim = SlideFadeAnim().apply {
        init(this@PanelYuanView,false)
    }
    /**
     * Lateinit, so reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var on_change :((vo: ServerVo) -> Unit)
    private var binding : PanelYuanBinding? = null
    fun render(){
        LineKeep.of_view_with_binding(this, PanelYuanBinding::inflate){binding->
            val vod = page_play?.vod
            each(binding.llBox, vod?.play_group_vos ?: emptyList()) { vod_group_vo,i->
                val vo = vod_group_vo.serverVo
                h(::ItemBtnView, vod_group_vo.hashCode().toString()){
                    it.label = vo.show
                    it.value = vo.show
                    // Compares against the current episode's server; with no current episode the
                    // right side is null, so every marker is hidden.
                    it.binding.isPlay.visibility =if(vo==vod?.cur_episode_vo?.groupVo?.serverVo) VISIBLE else INVISIBLE
                    it.binding.episodesLabel.set_on_click_listener_and_set_focusable {
                        val _vod_group_vo = vo.vod_group_vo
                       // A server with no group, or with a null or empty episode list, only shows
                       // a toast and plays nothing.
                       if(_vod_group_vo==null||_vod_group_vo.episodes.isNullOrEmpty()){
                           Luwa.instance.toast("该服务器无剧集")
                           return@set_on_click_listener_and_set_focusable
                       }
                        Luwa.instance.launch_on_ui {
                            // page_play is read when the click fires, not when render ran, so
                            // clearing it later makes the click do nothing.
                            page_play?.play_episode(_vod_group_vo.episodes[0])
                        }
                    }
                }
            }
        }
    }
}
