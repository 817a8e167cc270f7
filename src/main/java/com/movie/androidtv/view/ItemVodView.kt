/*
 * Shows a film cover with its score and name. setVod stores the Vod and calls render, which sets
 * the texts. Inside a Luwa launch_on_ui block, render then loads the cover through Coil into the
 * logo ImageView, but only when vod_pic differs from picStr, the address last requested.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import coil.Coil
import coil.request.ImageRequest
import com.almedor.naga.Luwa
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.entity.Vod
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.ItemVod2Binding

class ItemVodView : LinearLayout {
    private lateinit var vod: Vod

    private var on_change: ((str: String) -> Unit)? = null
    private var on_back: ((str: String) -> Unit)? = null

    lateinit var binding: ItemVod2Binding
    var picStr = ""

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0)
            : super(context, attrs, defStyle) {
        System.currentTimeMillis()
        this.binding = ItemVod2Binding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun setVod(vod: Vod) {
        this.vod = vod
        render()
    }

    /**
     * Requires setVod first, because vod is lateinit.
     */
    fun render() {
        binding.vodScore.setTextDistinct(vod.vod_douban_score.toString())
        binding.vodName.setTextDistinct(vod.vod_name)
        Luwa.instance.launch_on_ui {
            // Only reload the cover when the picture address changed
            if (picStr != vod.vod_pic) {
                // picStr is updated before the request is enqueued, so a failed load is not
                // retried for the same address; only a different vod_pic triggers a new request.
                picStr = vod.vod_pic
                val vodLogo = binding.vodLogo
                val loader = Coil.imageLoader(vodLogo.context)
                val builder = ImageRequest.Builder(vodLogo.context).data(vod.vod_pic).target(vodLogo)
                //  本地静态资源
                builder.placeholder(R.mipmap.nocover)
                builder.error(R.mipmap.nocover)
                loader.enqueue(builder.build())
            }
        }
    }
}
