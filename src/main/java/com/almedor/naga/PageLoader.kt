/*
 * Loads a paged JSON list from one URL and shows it in a RecyclerView grid with a header cell and
 * a trailing status cell. load sends page, page_size, the stored params and get_extra_params,
 * turns the response's data array into entities and appends them to the current PageData, whose
 * pagination total decides when the list is complete. load_more and refresh both go through load,
 * and each state change calls notify_changed so the bound adapter redraws.
 * render_recycler_view_as_grid wires the adapter, and binding a row near the end starts the next
 * page.
 */
package com.almedor.naga

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.movie.androidtv.App
import com.movie.androidtv.entity.BaseModel
import com.movie.androidtvsm.databinding.ChipEmptyBinding
import com.movie.androidtvsm.databinding.ChipLoadingBinding
import com.movie.androidtvsm.databinding.ChipNoMoreDataBinding

/**
 * ent_class must be given here or set before the first response is converted, since convert_entity
 * fails without it. With autoload the first page is requested on the UI from init.
 */
class PageLoader<T>(url: String, params: Map<String, String>?, ent_class: Class<T>? = null, autoload: Boolean = true) {

    /**
     * Called on every request; its keys override stored params and the page keys of the same name,
     * because later maps win in the merge.
     */
    var get_extra_params: () -> Map<String, String> = { mutableMapOf() }
    var page_size: Int = 16

    /**
     * Shows the empty chip only after loading has finished with no rows.
     */
    fun empty_view(lk: LineKeep) {
        if (is_empty())
            lk.h(ChipEmptyBinding::inflate)

    }

    fun loading_view(lk: LineKeep) {
        if (pdata.loading)
            lk.h(ChipLoadingBinding::inflate)

    }

    /**
     * The end-of-list chip needs rows to exist, so an empty result shows just the empty chip.
     */
    fun no_more_view(lk: LineKeep) {
        if (is_empty().not()) {
            if (pdata.data_complete)
                lk.h(ChipNoMoreDataBinding::inflate)
        }
    }

    /**
     * Fills the trailing status cell; empty and no-more never show together, and empty never shows
     * while loading.
     */
    fun indicator_view(lk: LineKeep) {
        empty_view(lk)
        loading_view(lk)
        no_more_view(lk)
    }

    fun convert_entities(data: JsonElement): List<T> {
        val jsonArray = data.asJsonArray

        // Expects data to be a JSON array; a non-array or a failing conversion throws, and load
        // handles that as a failed request.
        return jsonArray.map { convert_entity(it)!! }
    }

    var notify_fn: (() -> Unit)? = null
    var loaded_cnt: Int = 0
    fun convert_entity(je: JsonElement): T {
        return BaseModel.to_ent(je, ent_class!!)
    }

    suspend fun load_more() {
        // This guard stops repeated scroll triggers from starting a second request while one is
        // running or after the last page.
        if (!pdata.data_complete && !pdata.loading) {
            val pdata = this.pdata
            pdata.page += 1
            // a failed page is asked for again by the next trigger
            try { load(null) } catch (e: Exception) { pdata.page -= 1; throw e }
        }
    }

    suspend fun refresh(param: Map<String, String>?) {
        // Starts again at page 1 with the given params, where null means none and drops the
        // earlier ones, while the old rows stay visible until the response replaces them.
        pdata = PageData<T>().also { it.params = param ?: mutableMapOf(); it.data = pdata.data }
        load(null, true)
    }

    var onLoaded: (() -> Unit)? = null
    /**
     * With need_reset_data an empty list is swapped in just before the new rows are added, and
     * also on failure, so a failed refresh leaves the list empty.
     */
    suspend fun load(param: Map<String, String>?, need_reset_data: Boolean = false) {
        loaded_cnt += 1
        // the page data this request belongs to, even if pdata is replaced meanwhile
        val pdata = this.pdata

        pdata.loading = true
        param?.let { pdata.params = it }
        notify_changed()
        try {
            val response =
                LuwaRequest.auth_get_ret_json_element(
                    url, mapOf(
                        "page" to pdata.page.toString(),
                        "page_size" to page_size.toString(),
                    ) + pdata.params + get_extra_params()
                )
            response.asJsonObject.let {
                var data = it.get("data")
                var rows = convert_entities(data)
                this.resp_data = it

                if (need_reset_data)
                    pdata.data = mutableListOf()
                LogUtil.d("加载到分页数据 $rows")
                pdata.data.addAll(rows)
                pdata.loading = false
                pdata.total = this.resp_data.get("pagination").asJsonObject.get("total").asInt
                pdata.page_cnt = this.resp_data.get("pagination").asJsonObject.get("page_cnt").asInt
                // Example: total 40 with page_size 16 gives 16, then 32, then 40 rows, so the
                // third page marks the list complete; a total of 0 marks it complete at once.
                pdata.data_complete = (pdata.data.size >= pdata.total)
                LogUtil.d(
                    "\t全部加载完成判断 row cnt=${pdata.data.size}, total=${pdata.total} complete:${pdata.data_complete} "
                )

                notify_changed()
            }
        } catch (e: Exception) {
            if (need_reset_data)
                pdata.data = mutableListOf()
            pdata.loading = false
            notify_changed()
            // Rethrown so load_more can roll back its page number.
            throw e
        }

    }

    /**
     * Runs when a request starts, succeeds and fails; notify_fn is set by the grid renderer.
     */
    fun notify_changed() {
        notify_fn?.invoke()
        onLoaded?.invoke()
    }

    fun is_empty(): Boolean {
        // PageData starts with loading true, so a fresh loader does not count as empty until its
        // first response.
        return pdata.loading.not() && pdata.data.size == 0
    }

    var url: String = ""
    var pdata: PageData<T> = PageData<T>()
    var params: Map<String, String>
        get() = pdata.params
        set(value) {
            pdata.params = value
        }

    val rows
        get() = pdata.data

    var resp_data: JsonObject = JsonObject()

    var on_scrl: View.OnScrollChangeListener? = null

    // set when the next render has to refresh the whole list
    var dirty: Boolean = true
    var ent_class: Class<T>? = null
    var adapter_with_loading: PageLoaderAdapter<T> = PageLoaderAdapter(this)

    /**
     * The property initializers above run first, so assigning params here writes into the initial
     * pdata.
     */
    init {
        this.url = url
        this.params = params ?: mutableMapOf()
        ent_class?.let { this.ent_class = it }
        if (autoload)
            Luwa.instance.launch_on_ui { load(null) }
    }

    var layoutManager: GridLayoutManager? = null
    fun render_recycler_view_as_grid(
        rv: RecyclerView,
        span_count: Int = 4,
        load_more_offset: Int = 4,
        head_paddingBottom: Int? = null,
        render_head: ((LineKeep) -> Unit)? = null,
        render: (lk: LineKeep, row: T, pos: Int) -> Unit
    ) {
        // The layout manager is built on the first call only, so span_count from later calls has
        // no effect.
        if (layoutManager == null)
            layoutManager = GridLayoutManager(App.g_context, span_count).also { lm ->
                lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Example: with span 4 and 10 rows, positions 0 and 11 take all 4 columns
                        // and positions 1 to 10 take one each.
                        if (position == 0) return span_count
                        if (position >= rows.size + 1) return span_count
                        return 1
                    }
                }
                rv.layoutManager = lm
            }

        if (rv.adapter != adapter_with_loading) {
            rv.adapter = adapter_with_loading
        }
        adapter_with_loading.on_bind_view_holder = { holder, pos ->
            LineKeep.of(holder.root, App.g_context).use {
                val lk = this
                lk.scope(holder.root) {
                    if (pos == 0) {
                        render_head?.invoke(lk)
                        if (head_paddingBottom != null) {
                            lk.h(::View) {
                                it.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    ResolutionUtil.dp2px(head_paddingBottom)
                                )
                            }
                        }
                    } else if (pos >= rows.size + 1) {
                        indicator_view(lk)
                    } else {
                        // With load_more_offset 4 and 16 rows, binding row index 12 or later
                        // starts the next page; the guard in load_more ignores the repeated
                        // triggers.
                        if ((pos - 1) >= rows.size - load_more_offset) {
                            Luwa.instance.launch_on_ui {
                                load_more()
                            }
                        }
                        // Adapter positions are one ahead of row indexes because of the header.
                        render(lk, rows[pos - 1], pos - 1)
                    }
                }
            }
        }

        // Header, rows, then one status cell, so the count is never below 2.
        adapter_with_loading.get_item_count = { 1 + rows.size + 1 }


        // The first render redraws everything; later renders only redraw the header.
        if (dirty) {
            dirty = false
            Luwa.instance.launch_on_ui {
                rv.adapter?.notifyDataSetChanged()
            }
        } else {
            Luwa.instance.launch_on_ui {
                rv.adapter?.notifyItemChanged(0)
            }
        }
        // From here on each notify_changed redraws this RecyclerView's whole list.
        notify_fn = {
            rv.adapter?.notifyDataSetChanged()
        }

        rv.clipChildren = false
    }


}

/**
 * Holds one listing session; refresh replaces the whole object rather than clearing its fields.
 */
class PageData<T> {
    //start from 1
    var page: Int = 1
    var loading: Boolean = true
    val no_data: Boolean
        get() = loading.not() && total <= 0

    var data: MutableList<T> = mutableListOf()
    var total: Int = 0
    var page_cnt: Int = 0

    var data_complete: Boolean = false
    var params: Map<String, String> = mutableMapOf()
}
