/*
 * A TV search page that combines a keyword typed on an on-screen keyboard with category and
 * attribute filter chips, and shows matching videos in a paged grid. Construction starts an
 * asynchronous fetch of home data, copies a type_id from router info, and renders immediately.
 * When the fetch completes it renders again with the categories filled in. The fields params, kw
 * and homeDataRespone are the shared state; every keyboard edit, chip click or Enter press updates
 * them, then refreshes pagel with the query built by filter_params.
 */
package com.movie.androidtv

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import coil.load
import com.almedor.naga.LineKeep
import com.almedor.naga.LogUtil
import com.almedor.naga.Luwa
import com.almedor.naga.LuwaRequest
import com.almedor.naga.PageLoader
import com.almedor.naga.ResolutionUtil
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.entity.BaseModel
import com.movie.androidtv.entity.TypeExtend
import com.movie.androidtv.entity.Vod
import com.movie.androidtv.response.HomeDataRespone
import com.movie.androidtv.response.VodSearchRespone
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.ChipCateChooseRowBinding
import com.movie.androidtvsm.databinding.ItemCateBinding
import com.movie.androidtvsm.databinding.ItemSearchVodBinding
import com.movie.androidtvsm.databinding.PageSearchBinding

class ViewSearch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewStackLifecycle {
    /**
     * Empty until load_data replaces it, so the first render shows no category chips or filter
     * rows.
     */
    var homeDataRespone = HomeDataRespone()
    private var vodSearchRespone = VodSearchRespone()
    /**
     * Edited only through the on-screen keyboard callbacks, each of which re-runs search().
     */
    var kw = ""
    /**
     * Each entry starts at "全部", which filter_params treats as unset and leaves out of the
     * request; type_id is added later by init or by a category click.
     */
    var params = mutableMapOf<String, String>(
        "vod_class" to "全部",
        "vod_area" to "全部",
        "vod_lang" to "全部",
        "vod_year" to "全部",
        "vod_star" to "全部",
        "vod_director" to "全部",
        "vod_state" to "全部",
        "vod_version" to "全部",
    )


    /**
     * Starts with an empty query; later requests use the maps passed to refresh.
     */
    var pagel = PageLoader<Vod>("/movie/movie/search", mutableMapOf(), Vod::class.java, true)


    init {

        // Runs asynchronously, so the render() at the end of init happens first with empty home
        // data and load_data renders a second time.
        Luwa.instance.launch_on_ui {
            load_data()
        }

        // If router info exists but has no type_id, an empty string is stored; filter_params still
        // sends it, because it drops only "全部".
        PageMain.ins?.view_stack?.get_router_info_or_top(this)?.let {
            params["type_id"] = it.get_full_params()["type_id"]?.toString() ?: ""
        }

        render()
    }

    /**
     * Reads this view's params and kw rather than the map argument; e.g. with only vod_lang
     * changed and kw "Ab", the result holds vod_lang, any type_id, and vod_en "%a%b%".
     */
    fun filter_params(params: Map<String, String>): Map<String, String> {
        var filtered = mutableMapOf<String, String>()
        for (p in this.params) {
            if (p.value != "全部") {
                filtered[p.key] = p.value
            }
        }

        // 有关键词搜索
        if (kw != "") {
            // 转小写
            var kw_pattern = kw.lowercase()

            // 再加%
            kw_pattern = kw_pattern.split("").joinToString("%")
            // kw_pattern now has a % before, between and after every character (Kotlin split("")
            // yields empty ends), so "ab" is sent as "%a%b%".
            filtered["vod_en"] = kw_pattern

        }
        return filtered
    }



    /**
     * 分类切换
     */
    fun render() {
        // Called again after data loads and after every chip click, so chip colours and filter
        // rows always reflect the current params and homeDataRespone.
        LineKeep.of_view(this) {
            h(PageSearchBinding::inflate) { binding ->

                binding.chipKeyboardGrid2.keyBoardGridView.setOnChange {
                    // Each keypress appends its text to kw, echoes it into the input box and
                    // reloads results.
                    Luwa.instance.launch_on_ui {
                        kw += it

                        Luwa.instance.toast_debug("搜索:$kw")
                        binding.chipKeyboardGrid2.searchInput.setText(kw)
                        search()
                    }


                }
                binding.chipKeyboardGrid2.keyBoardGridView.setOnClean {
                    Luwa.instance.launch_on_ui {
                        kw = ""
                        binding.chipKeyboardGrid2.searchInput.setText(kw)
                        search()
                    }

                }
                binding.chipKeyboardGrid2.keyBoardGridView.setOnBack {
                    Luwa.instance.launch_on_ui {
                        // 删除最后一个
                        if (kw.isNotEmpty()) {
                            // On an empty kw nothing is removed, but the results are still
                            // refreshed with the unchanged query.
                            kw = kw.substring(0, kw.length - 1)
                        }
                        binding.chipKeyboardGrid2.searchInput.setText(kw)
                        search()
                    }

                }



                // Set before the grid is bound, so the first load uses 15 items per page.
                pagel.page_size = 15
                pagel.render_recycler_view_as_grid(binding.recyclerView, render_head = { lk ->
                    render_head(lk)
                }, render = { lk, vod, _ ->
                    lk.h(ItemSearchVodBinding::inflate) {
                        it.vodName.setTextDistinct(vod.vod_name)
                        Luwa.instance.launch_on_ui {
                            it.vodLogo.load(vod.vod_pic)
                        }

                        it.root.set_on_click_listener_and_set_focusable {
                            vod.jump_detail_page()
                        }
                    }
                })
            }
        }
    }

    fun render_head(lk: LineKeep) {
        Log.e("ViewSearch", "渲染头部")

        lk.h(ChipCateChooseRowBinding::inflate) { chipCateChooseRowBinding ->

            lk.each(chipCateChooseRowBinding.cateBox, homeDataRespone.cates) { t, i ->
                lk.h(ItemCateBinding::inflate, t.type_id.toString()) { itemCateBinding ->

                    itemCateBinding.cateName.setTextDistinct(t.type_name)
                    itemCateBinding.cateName.setTextColor(resources.getColor(R.color.c_999999))
                    // Chips are grey unless their type_id equals the selected one, which turns
                    // them green.
                    if (params["type_id"] == t.type_id.toString()) {
                        itemCateBinding.cateName.setTextColor(resources.getColor(R.color.c_016E2C))
                    }

                    itemCateBinding.root.set_on_click_listener_and_set_focusable {
                        // Selecting a category re-renders so the filter rows come from the new
                        // category's extend data; values chosen earlier, such as vod_area, stay in
                        // params and keep filtering.
                        this@ViewSearch.params["type_id"] = t.type_id.toString()
                        render()

                        // 刷新
                        Luwa.instance.launch_on_ui {
                            pagel.refresh(filter_params(this@ViewSearch.params))

                        }
                    }
                }

            }
        }

        if (homeDataRespone.cates.size > 0) {


            // Filter rows are built from the selected category's extend data, or the first
            // category's when none is selected.
            val extend =
                (homeDataRespone.cates.firstOrNull { it.type_id.toString() == params["type_id"] } ?: homeDataRespone.cates[0]).parse_extend()

            // A row appears only when a kind offers more than one value, so a kind with a single
            // option gets no chooser.
            for (t in TypeExtend.get_kinds()) {

                val l = extend.get_list(t)!!
                if (l.size > 1) {
                    val label = extend.get_kind_label(t)
                    lk.h(ChipCateChooseRowBinding::inflate, t) { areaBinding ->

                        areaBinding.topCate.text = label


                        lk.each(areaBinding.cateBox, l) { value, i2 ->
                            lk.h(
                                ItemCateBinding::inflate,
                                i2.toString()
                            ) { itemCateBinding ->

                                (itemCateBinding.root.layoutParams as LinearLayout.LayoutParams).rightMargin =
                                    ResolutionUtil.dp2px(20)

                                itemCateBinding.cateName.setText(value)
                                // Kind t maps to params key "vod_$t", the same naming used by the
                                // seeded keys such as vod_area.
                                val k = "vod_$t"
                                itemCateBinding.cateName.setTextColor(resources.getColor(R.color.c_999999))
                                if (this@ViewSearch.params[k] == value) {
                                    itemCateBinding.cateName.setTextColor(
                                        resources.getColor(
                                            R.color.c_016E2C
                                        )
                                    )
                                }

                                itemCateBinding.root.set_on_click_listener_and_set_focusable {
                                    // The chosen value is sent on the next refresh unless it is
                                    // "全部", which filter_params drops.
                                    this@ViewSearch.params[k] = value
                                    render()

                                    // 刷新
                                    Luwa.instance.launch_on_ui {
                                        pagel.refresh(filter_params(this@ViewSearch.params))
                                    }
                                }
                            }

                        }
                    }
                }

            }
        }
    }

    /**
     * Shared by keyboard edits and Enter; it always rebuilds the query from the current params and
     * kw, so repeated calls with no change reload the same first page.
     */
    suspend fun search() {
        var params_t = filter_params(params)
        LogUtil.etag(this, "搜索刷新pageloader:$params_t")
        pagel.refresh(params_t)
    }


    /**
     * Fetches the categories used by render_head.
     */
    suspend fun load_data() {
        val jo =
            LuwaRequest.auth_get_ret_json_element("/movie/movie/home", null)

        val res = BaseModel.to_ent(jo, HomeDataRespone::class.java)
        // When conversion yields null, the previous home data is kept, and the page still
        // re-renders.
        res?.let { this.homeDataRespone = it }



        render()

    }


    /**
     * Calls Vod.search with the raw params, including "全部" entries and without kw, and inserts the
     * results at the front of vodSearchRespone.data.
     */
    suspend fun load_vods() {


        Log.e("luwa", "$params")

        val vodSearchResponse = Vod.search(this@ViewSearch.params)
        vodSearchRespone.data.addAll(0, vodSearchResponse.data)

    }

    override fun onResume() {
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        LogUtil.d("-----> ViewSearch dispatchKeyEvent, event:${event?.keyCode},${event?.action}")
        // Only the key-down of Enter triggers a search, so one press runs it once rather than
        // again on key-up.
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                Luwa.instance.launch_on_ui {
                    search()
                }

        }

        // 交给上层处理
        return super.dispatchKeyEvent(event)
    }

}
