/*
 * Shows the user's watch history as a paged grid in a FrameLayout, loading records of ulog_type 4
 * from the Ulog search endpoint through pagel. Each cell binds one Ulog record's title, poster,
 * resume time and episode. A long press confirms deletion, removes the record and reloads the
 * list. A click stores the resume point and then opens the detail page.
 */
package com.movie.androidtv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.PageLoader
import com.almedor.naga.ResolutionUtil
import com.almedor.naga.TimeUtil
import com.almedor.naga.aloadAny
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.dialog.ConfirmDialog
import com.movie.androidtv.entity.Ulog
import com.movie.androidtvsm.databinding.ItemVodHistoryBinding
import com.movie.androidtvsm.databinding.PageHistoryBinding

/**
 * The context is unwrapped with !!, so constructing this view with a null context throws.
 */
class ViewHistory @JvmOverloads constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0): FrameLayout(context!!, attrs, defStyleAttr) {
    var pagel = PageLoader<Ulog>("/movie/Ulog/search", mapOf("ulog_type" to "4"), Ulog::class.java)

    constructor(context: Context) : this(context, null, 0)

    init {
        // This runs during construction and relies on pagel, which works because property
        // initializers run in declaration order before this init block.
        render()
    }

    fun render() {
        LineKeep.of_view_with_binding(this, PageHistoryBinding::inflate) { binding ->
            binding.chipAppbar.pageTitle.text = "历史记录"
            pagel.render_recycler_view_as_grid(binding.recyclerView, 5, 5) { lk, item, index ->
                lk.h(ItemVodHistoryBinding::inflate) {
                    val vod = item.vod
                    (it.root.layoutParams as LinearLayout.LayoutParams).bottomMargin = ResolutionUtil.dp2px(20)
                    // A record without a vod shows an empty name and passes a null picture to
                    // aloadAny.
                    it.vodName.setTextDistinct(vod?.vod_name ?: "")
                    it.vodLogo.aloadAny(vod?.vod_pic)
                    // Long press asks whether to delete this history entry
                    it.focusRoot.setOnLongClickListener {
                        ConfirmDialog.Builder(context).create(message = "是否删除此观看记录") {
                            Luwa.instance.launch_on_ui {
                                Ulog.delRecord(item.ulog_rid)
                                Luwa.instance.toast("删除成功")
                                // Reloads the list after the record is deleted so the removed
                                // entry disappears from the grid; the params keep ulog_type 4.
                                pagel.refresh(pagel.params)
                            }
                        }.show()
                        // Returning true consumes the long press, so the click listener below does
                        // not also fire.
                        true
                    }
                    it.timeAt.setTextDistinct("观看至 ${TimeUtil.formatSeconds(item.sec)} 第${item.ulog_nid}集")
                    it.focusRoot.set_on_click_listener_and_set_focusable {
                        // Store the watched position so playback resumes there
                        if ( null != vod && null != item.sec) {
                            Ulog.set_vod_episode_seek_sec(vod.vod_id, item.ulog_nid, item.sec!!)
                        }
                        // Nothing happens on click when the record has no vod.
                        context?.let { c -> vod?.jump_detail_page(c) }
                    }
                }
            }
        }
    }
}
