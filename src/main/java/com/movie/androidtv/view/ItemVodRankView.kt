/*
 * Shows one ranked film entry: setVod stores a Vod and calls render to fill the texts, cover and
 * click action, while setIndex sets the rank number and badge. Clipping is off on both the layout
 * and this view, so children can draw past their edges.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.almedor.naga.aloadAny
import com.almedor.naga.setTextDistinct
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.entity.Vod
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.ItemRankVodBinding

class ItemVodRankView : FrameLayout {

    private lateinit var binding: ItemRankVodBinding
    private lateinit var vod: Vod

    private var on_change: ((str: String) -> Unit)? = null
    private var on_back: ((str: String) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0)
            : super(context!!, attrs, defStyle) {
        // context!! makes a null Context throw here.
        this.binding = ItemRankVodBinding.inflate(LayoutInflater.from(context))
        binding.root.clipChildren = false
        binding.root.clipToPadding = false

        this.clipChildren = false
        this.clipToPadding = false

        addView(binding.root)


    }

    fun setVod(vod: Vod) {
        this.vod = vod
        render()
    }

    fun setIndex(index: Int) {
        // The index is zero-based: index 0 shows 1 with bg_rank1, index 2 shows 3 with bg_rank3,
        // and any index of 4 or more, such as 7 showing 8, reuses bg_rank4.
        binding.rankNo.text  =  (index + 1 ).toString()
        val listBg = listOf(R.mipmap.bg_rank1,R.mipmap.bg_rank2,R.mipmap.bg_rank3,R.mipmap.bg_rank4)
        if (index < listBg.size  ) {
            binding.rankBg.setImageResource(listBg[index])
        } else {
            binding.rankBg.setImageResource(listBg[listBg.size-1])
        }
    }

    /**
     * Reads vod, so calling this before setVod throws UninitializedPropertyAccessException.
     */
    fun render() {
        binding.score.setTextDistinct(vod.vod_douban_score.toString())
        binding.vodName.setTextDistinct(vod.vod_name)
        binding.vodCate.setTextDistinct(vod.get_class_row())
        binding.director.setTextDistinct(vod.vod_director)
        binding.actor.setTextDistinct("主演: ${vod.vod_actor}")
        binding.vodLogo.aloadAny(vod.vod_pic) {
            //  本地静态资源
            this.placeholder(R.mipmap.nocover)
            this.error(R.mipmap.nocover)
        }
        // The listener reads the vod property at click time, so after a later setVod it opens the
        // newest entry's detail page.
        binding.root.set_on_click_listener_and_set_focusable {
            context?.let {
                vod.jump_detail_page(it)
            }
        }
        this.clipChildren = false
        this.clipToPadding = false
    }

}
