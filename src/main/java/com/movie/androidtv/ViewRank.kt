/*
 * Shows a ranking page: a PageLoader set up with the movie search path and an order_by of weekly
 * hits descending feeds a grid in the recycler view. Each cell is an ItemVodRankView given its Vod
 * and list index. The page title is fixed.
 */
package com.movie.androidtv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.PageLoader
import com.almedor.naga.ResolutionUtil
import com.movie.androidtv.entity.Vod
import com.movie.androidtv.view.ItemVodRankView
import com.movie.androidtvsm.databinding.PageRankBinding

class ViewRank@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Built once per view, before init runs render, so the grid always reads from this loader.
     */
    var pagel = PageLoader("/movie/movie/search", mapOf("order_by" to "vod_hits_week desc"), Vod::class.java)
    init {
        render()
    }

    fun render(){
        LineKeep.of_view_with_binding(this, PageRankBinding::inflate) { b ->
            b.chipAppbar.pageTitle.text = "影视排行榜"
            pagel.render_recycler_view_as_grid(b.recyclerView, 2, 2){
                    lk, vod, index ->
                lk.h(::ItemVodRankView){
                    (it.layoutParams as LinearLayout.LayoutParams).apply {
                        // The cast needs h to place the item in a LinearLayout, or it throws
                        // ClassCastException; 20 dp becomes pixels here.
                        bottomMargin = ResolutionUtil.dp2px(20)
                    }
                    it.setVod(vod)
                    it.setIndex(index)
                }
            }

        }

    }
}
