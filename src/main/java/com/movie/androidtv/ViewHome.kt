/*
 * Shows a TV home screen with one highlighted vod above rows of topic vods. Setting
 * homeDataRespone picks the highlighted topic and vod, and render builds the page through
 * LineKeep, first pulling newer data from PageMain.ins. Each EvtHomeData event re-renders.
 * Focusing any vod item calls set_top_vod, which stores the vod and calls LineKeep.notify_render
 * for this view so the header shows it.
 */
package com.movie.androidtv

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.almedor.naga.Emitter
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.ResolutionUtil
import com.almedor.naga.aloadAny
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.entity.Topic
import com.movie.androidtv.entity.User
import com.movie.androidtv.entity.Vod
import com.movie.androidtv.response.HomeDataRespone
import com.movie.androidtv.view.ItemVodView
import com.movie.androidtvsm.databinding.ItemHomeTopicBinding
import com.movie.androidtvsm.databinding.PageHomeBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ViewHome @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var top_vod: Vod? = null
    /**
     * If topic_cates is empty, topic and top_vod keep their earlier values; a first category with
     * no topics falls back to an empty Topic().
     */
    var homeDataRespone: HomeDataRespone = HomeDataRespone()
        set(value) {
            field = value
            // The first topic of the first category provides the highlighted vod
            if (value.topic_cates.isNotEmpty()) {
                topic = value.topic_cates[0].topics.getOrNull(0) ?: Topic()
                set_top_vod(topic.top_vod)
            }
        }
    private var index: Int = 0


    private var user: User = User()
    var topic: Topic = Topic()





    init {



        // The view itself is the listener group, which lets onDetachedFromWindow remove this
        // handler with a single call.
        Emitter.ebus.on(this, { e ->
            if (e is EvtHomeData) {
                render()
            }
        })
        render()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops every handler registered under this view as group, matching the registration in
        // init.
        Emitter.ebus.off_all_by_group(this)
    }



    /**
     * Called from item focus listeners as well as the homeDataRespone setter.
     */
    fun set_top_vod(vod: Vod?) {
        top_vod = vod
        LineKeep.notify_render(this)
    }


    fun render() {
        LineKeep.of_view(this) {
            h(PageHomeBinding::inflate) { binding ->

                System.currentTimeMillis()


                // Assigning through the setter also resets topic and top_vod, so this only happens
                // when PageMain holds non-null data that is not equal to the current data.
                if (homeDataRespone != PageMain.ins?.homeDataRespone && PageMain.ins?.homeDataRespone != null) {
                    homeDataRespone = PageMain.ins!!.homeDataRespone
                }

                System.currentTimeMillis()
                System.currentTimeMillis()

                binding.vodTitle.setTextDistinct(top_vod?.vod_name)
                System.currentTimeMillis()

                binding.vodCate.setTextDistinct(top_vod?.get_class_row())
                binding.vodDesc.setTextDistinct(top_vod?.vod_blurb)
                with(binding.vodSd) { visibility = if (top_vod?.vod_sub.isNullOrEmpty()) INVISIBLE else VISIBLE }
                // With no vod the score label is set to an empty string.
                binding.vodScore.setTextDistinct(top_vod?.get_douban_score_label() ?: "")
                // page_home hides the vod details until PageTopicHome's first focus; this page shows them at once
                binding.chipVod.visibility = VISIBLE
                // Passes 0 to aloadAny when there is no vod or screenshot.
                with(binding.rlImgCover) { aloadAny(top_vod?.get_first_vod_pic_screenshot() ?: 0) }



                // Topic rows are filled on the UI coroutine
                Luwa.instance.launch_on_ui {

                    LineKeep.of(binding.chipTopics).use {
                        val topic_list =topic.topics
                        // Each topic item is keyed by its hashCode string, and each vod item below
                        // by its hashCode joined with its index li.
                        each(binding.chipTopics,topic_list ) {  t, li->
                            h(ItemHomeTopicBinding::inflate, t.hashCode().toString()) { v ->
                                v.topicName.setTextDistinct(t.topic_name)
                                t.vods.let {  vods->
                                    each(v.chipRowBox,vods ) {  t, li ->
                                        h(::ItemVodView, t.hashCode().toString()+li) { v2 ->
                                            v2.layoutParams.apply {
                                                // The cast throws ClassCastException unless the row
                                                // gives its children LinearLayout.LayoutParams.
                                                this as LinearLayout.LayoutParams



                                                topMargin = ResolutionUtil.dp2px(20)
                                            }

                                            v2.setVod(t)


                                            // Only gaining focus changes the header, so the last
                                            // focused vod stays highlighted after focus leaves the
                                            // rows.
                                            v2.binding.root.setOnFocusChangeListener { _, hasFocus ->
                                                if (hasFocus) {
                                                    set_top_vod(t)
                                                }
                                            }

                                        }

                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }


}
