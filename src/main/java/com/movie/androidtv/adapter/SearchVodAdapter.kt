/*
 * Fills RecyclerView rows from a list of Vod items, using the same ItemVodBinding layout as the
 * exit list to show each title and poster. Rows are built with LayoutInflater from the adapter's
 * context and filled from dataList by position. dataList is read live, so callers who change it
 * must notify the adapter.
 */
package com.movie.androidtv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.androidtv.entity.Vod
import com.movie.androidtvsm.databinding.ItemVodBinding

class SearchVodAdapter(var context: Context?, var dataList: MutableList<Vod>) :
    RecyclerView.Adapter<SearchVodAdapter.MyViewHolder>() {

    class MyViewHolder : RecyclerView.ViewHolder {
        var v: ItemVodBinding

        constructor(v: ItemVodBinding) : super(v.root) {
            this.v = v
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The row is inflated without a parent view, so the RecyclerView supplies its layout
        // parameters when it attaches the row.
        val view = ItemVodBinding.inflate(LayoutInflater.from(context))
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val vod = dataList[position]
        holder.v.vodName.text = vod?.vod_name ?: ""

        holder.v.vodLogo.load(vod.vod_pic)

        // Items are only made focusable here; clicks do nothing
        holder.itemView.set_on_click_listener_and_set_focusable {
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
