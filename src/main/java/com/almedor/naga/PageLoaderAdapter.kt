/*
 * RecyclerView adapter that only creates row containers; the row count and the binding of each row
 * come from two lambdas the owner replaces.
 */
package com.almedor.naga

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter of a PageLoader: every row is an empty vertical LinearLayout that the
 * loader's render callback fills with LineKeep.
 */
class PageLoaderAdapter<T>(val loader: PageLoader<T>) : RecyclerView.Adapter<PageLoaderAdapter.Holder>() {

    class Holder(val root: LinearLayout) : RecyclerView.ViewHolder(root)

    /**
     * The defaults bind nothing and report 0 rows, so the list stays empty until the owner sets
     * both.
     */
    var on_bind_view_holder: (holder: Holder, pos: Int) -> Unit = { _, _ -> }
    var get_item_count: () -> Int = { 0 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = LinearLayout(parent.context)
        root.orientation = LinearLayout.VERTICAL
        // Full width with height from content, so each row grows with whatever is placed in it.
        root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        on_bind_view_holder(holder, position)
    }

    override fun getItemCount(): Int = get_item_count()
}
