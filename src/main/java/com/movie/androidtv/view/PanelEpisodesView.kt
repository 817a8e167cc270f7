/*
 * Renders a vod's episodes as a column of buttons, marks the one currently playing, and on click
 * records the episode in local storage, asks the player to play it and reports it through
 * on_change. setVod stores the vod and rebuilds the list. on_change is lateinit, so it must be
 * assigned before any button is clicked. The slide-fade animation is set up on construction.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.almedor.naga.LineKeep
import com.almedor.naga.LocalStorage
import com.almedor.naga.Luwa
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.PagePlay
import com.movie.androidtv.SlideFadeAnim
import com.movie.androidtv.entity.EpisodeVo
import com.movie.androidtv.entity.Vod
import com.movie.androidtvsm.databinding.PanelEpisodeBinding

class PanelEpisodesView  @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    lateinit var on_change: (ei: EpisodeVo) -> Unit
    lateinit var on_back: (msg: String) -> Unit

    fun setVod(vod: Vod) {
        this.vod = vod

        render()
    }

    public var page_play : PagePlay? = null
    var anim : SlideFadeAnim

    /**
     * With no vod set, the episode list passed in is empty.
     */
    fun render() {
        LineKeep.of_view_with_binding(this, PanelEpisodeBinding::inflate) { ui ->
            ui.apply {
                each(
                    ui.llBox,
                    vod?.get_episodes() ?: listOf()
                ) { e, i ->
                    h(::ItemBtnView, e.toString()) { bn ->
                        bn.label = e.title
                        bn.value = e.url
                        // INVISIBLE rather than GONE keeps the marker's space, so labels stay
                        // aligned whether or not the episode is playing.
                        bn.binding.isPlay.visibility = if (e == vod?.cur_episode_vo) VISIBLE else INVISIBLE
                        bn.binding.episodesLabel.set_on_click_listener_and_set_focusable {
                            Luwa.instance.launch_on_ui {
                                // The key is vod_id and the 1-based episode index, e.g. vod 12,
                                // episode 3 gives "vod12_3".
                                LocalStorage.set("vod${e.groupVo.vod.vod_id}_${e.get_episode_index_from_1()}", "1")
                                // If page_play is null, playback is skipped but on_change still
                                // fires.
                                page_play?.play_episode(e)
                                on_change(e)
                            }
                        }
                    }
                }
            }
        }
    }

    private var vod : Vod? = null

    init {
        anim = SlideFadeAnim()
        anim.init(this, false)
    }

}
