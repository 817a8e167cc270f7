/*
 * A FrameLayout that renders itself on construction. It shows a page title and a grid of topics
 * loaded through a PageLoader. Each topic tile shows the topic's name and picture, and a click
 * opens that topic's detail page.
 */
package com.movie.androidtv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.PageLoader
import com.almedor.naga.aloadAny
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.entity.Topic
import com.movie.androidtvsm.databinding.ItemTopicBinding
import com.movie.androidtvsm.databinding.PageTopicBinding

class ViewTopic @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {
    /**
     * The loader is bound to this endpoint with parameter a=2, and each item is decoded as Topic.
     */
    var pagel = PageLoader("/movie/Topic/search", mapOf("a" to "2"), Topic::class.java)

    init {
        render()
    }

    fun render() {
        LineKeep.of_view_with_binding(this, PageTopicBinding::inflate) { bd ->
            bd.chipAppbar.pageTitle.setText("专题")
            pagel.render_recycler_view_as_grid(
                bd.recyclerView,
                4,
                6,
            ) { lk, data, i ->
                lk.h(ItemTopicBinding::inflate) { bd ->
                    bd.name.setTextDistinct(data.topic_name ?: "")
                    bd.logo.aloadAny(data.topic_pic)
                    bd.box.set_on_click_listener_and_set_focusable {
                        // The jump runs inside launch_on_ui rather than directly in the click
                        // callback.
                        Luwa.instance.launch_on_ui {
                            data.jump_detail_page()
                        }
                    }
                }
            }
        }
    }
}
