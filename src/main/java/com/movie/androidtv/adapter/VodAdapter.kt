/*
 * Renders a ranked list of Vod items. Each row shows the title, a category line from
 * get_class_row, a rank number, a douban score and a poster. Clicking a row opens the item's
 * detail page when a context is set. The rank comes from the adapter position, so the order of
 * dataList is the ranking.
 */
package com.movie.androidtv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.entity.Vod
import com.movie.androidtvsm.databinding.ItemRankVodBinding

class VodAdapter(var context: Context?, var dataList: MutableList<Vod>) :
    RecyclerView.Adapter<VodAdapter.MyViewHolder>() {

    class MyViewHolder : RecyclerView.ViewHolder {
        var v: ItemRankVodBinding

        constructor(v: ItemRankVodBinding) : super(v.root) {
            this.v = v
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = ItemRankVodBinding.inflate(LayoutInflater.from(context))
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var vod = dataList[position]
        holder.v.vodName.text = vod?.vod_name ?: ""
        holder.v.vodCate.text = vod?.get_class_row()
        // The rank is one-based: position 0 shows 1 and position 9 shows 10.
        holder.v.rankNo.text = "${position + 1}"
        holder.v.score.text = "${vod?.vod_douban_score}"

        holder.v.vodLogo.load(vod.vod_pic)

        holder.itemView.set_on_click_listener_and_set_focusable {
            context?.let { it1 -> vod?.jump_detail_page(it1) }
        }


    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
