/*
 * Binds a list of Vod1 items to RecyclerView rows that show a name and a poster loaded with Coil.
 * Clicking a row passes the adapter's context to that item's jump_detail_page. dataList is read
 * directly on every bind, so callers who change it must notify the adapter.
 */
package com.movie.androidtv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.entity.Vod1
import com.movie.androidtvsm.databinding.ItemVodBinding

class HomeExitListAdapter(var context: Context?, var dataList: MutableList<Vod1>) :
    RecyclerView.Adapter<HomeExitListAdapter.MyViewHolder>() {

    class MyViewHolder : RecyclerView.ViewHolder {
        var v: ItemVodBinding
        constructor(v: ItemVodBinding) : super(v.root) {
            this.v = v
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = ItemVodBinding.inflate(LayoutInflater.from(context))
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val vod = dataList[position]
        // A null vod_name is written as empty text, so a recycled row never keeps the previous
        // item's title.
        holder.v.vodName.text = vod?.vod_name ?: ""

        holder.v.vodLogo.load(vod.vod_pic)

        holder.itemView.set_on_click_listener_and_set_focusable {
            // The context is read when the click happens, not when the row is bound. If the field
            // has been set to null by then, the click does nothing.
            context?.let { it1 -> vod.jump_detail_page(it1) }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
