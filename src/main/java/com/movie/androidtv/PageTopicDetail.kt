/*
 * Shows one topic's videos as a grid of five per row. onCreate renders once before any data, which
 * shows only the default title "专题", and starts load_data on the UI. load_data fetches the topic
 * for the topic_id extra, stores it in topic and calls render again. render builds the layout from
 * the current value of topic on each call, and every tile launches that video's detail page when
 * clicked.
 */
package com.movie.androidtv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.LuwaRequest
import com.almedor.naga.ResolutionUtil
import com.almedor.naga.aloadAny
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.BaseActivity
import com.movie.androidtv.entity.BaseModel
import com.movie.androidtv.entity.Topic
import com.movie.androidtvsm.databinding.ItemVodInTopicDetailBinding
import com.movie.androidtvsm.databinding.PageTopicDetailBinding
import kotlin.math.ceil

class PageTopicDetail: BaseActivity() {
    lateinit var binding: PageTopicDetailBinding

    var topic : Topic ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PageTopicDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Luwa.instance.launch_on_ui{ load_data() }

        render()
    }

    suspend fun load_data() {
        // toString() on a missing extra gives the text "null" instead of failing, and that text is
        // what gets sent as topic_id.
        val topic_id = intent.getStringExtra("topic_id").toString()
        val json = LuwaRequest.auth_get_ret_json_element(
            "/movie/movie/topic_detail_ent",
            mapOf("topic_id" to topic_id, "order" to "vod_id desc")
        )
        topic = BaseModel.to_ent(json, Topic::class.java)
        render()
    }

    fun render() {
        LineKeep.of(this).use {
            binding.chipAppbar.pageTitle.setTextDistinct(topic?.topic_name ?: "专题")
            scope(binding.scrlViewContent) {
                if (topic != null) {
                    var col_cnt = 5
                    // The row count is the video count divided by col_cnt, rounded up: 12 videos
                    // give ceil(12 / 5) = 3 rows, and the last row holds 2.
                    var row_cnt = ceil(topic!!.vods.size.toDouble() / col_cnt.toDouble()).toInt()

                    for (i_row in 0 until row_cnt) {
                        h({ ctx: Context -> LinearLayout(ctx) }, "row${i_row};") { row_lay ->
                            row_lay.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                            for (col in 0 until col_cnt) {
                                // i is the flat index into vods; for example, row 2, column 3
                                // gives 2 * 5 + 3 = 13.
                                var i = i_row * col_cnt + col
                                // In the last row, columns past the end of vods get null from
                                // getOrNull and are skipped, so a partial row has fewer tiles.
                                val vod = topic!!.vods.getOrNull(i) ?: continue
                                h({ inf: LayoutInflater -> ItemVodInTopicDetailBinding.inflate(inf) }, vod.hashCode().toString()) {
                                    // Right and bottom padding of 20 dp sets the gap between
                                    // neighbouring tiles and rows.
                                    it.root.setPadding(0, 0, ResolutionUtil.dp2px(20), ResolutionUtil.dp2px(20))
                                    it.vodName.setTextDistinct(vod.vod_name)
                                    it.vodLogo.aloadAny(vod.vod_pic)

                                    it.box.set_on_click_listener_and_set_focusable {
                                        Luwa.instance.launch_on_ui { vod.jump_detail_page(this@PageTopicDetail) }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
