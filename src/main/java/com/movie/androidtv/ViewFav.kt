/*
 * Builds a titled page whose grid is filled by a PageLoader that queries Ulog records with
 * ulog_type 2. The grid is built once, when the view is constructed. Each cell shows the record's
 * vod name and picture, and clicking the cell opens that vod's detail page.
 */
package com.movie.androidtv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.PageLoader
import com.almedor.naga.ResolutionUtil
import com.almedor.naga.aloadAny
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.entity.Ulog
import com.movie.androidtvsm.databinding.ItemVodFavBinding
import com.movie.androidtvsm.databinding.PageFavBinding

class ViewFav : FrameLayout {
    /**
     * Also yields a (context, attrs) constructor, the form layout inflation calls, with defStyle
     * 0.
     */
    @JvmOverloads
    constructor(context : Context, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs, defStyle)
    constructor(context : Context) : this(context, null, 0)
    /**
     * Declared above init because initializers run in order; render reads pagel, so placing it
     * below init would see it unset.
     */
    var pagel: PageLoader<Ulog> = PageLoader("/movie/Ulog/search", mapOf("ulog_type" to "2"), Ulog::class.java)
    init {
        render()
    }
    fun render() {
        LineKeep.of_view_with_binding(this, PageFavBinding::inflate) { page_fav_binding ->
            page_fav_binding.chipAppbar.pageTitle.text = "我的收藏"

            pagel.render_recycler_view_as_grid(page_fav_binding.recyclerView, 6, 6) { lk, ulog, pos ->
                lk.h(ItemVodFavBinding::inflate) {
                    (it.root.layoutParams as LinearLayout.LayoutParams).bottomMargin = ResolutionUtil.dp2px(20)
                    var vod = ulog.vod
                    // A missing vod shows an empty name.
                    it.vodName.setTextDistinct(ulog.vod?.vod_name ?: "")
                    it.vodLogo.aloadAny(vod?.vod_pic)
                    it.box.set_on_click_listener_and_set_focusable {
                        // With no vod or no context, the click does nothing.
                        vod?.jump_detail_page(this@ViewFav.context ?: return@set_on_click_listener_and_set_focusable)
                    }
                }
            }
        }
    }
}
