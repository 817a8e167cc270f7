/*
 * Shows a home screen that fetches home data, picks one featured topic and renders its top video
 * plus a row of video posters for each child topic. Two coroutine blocks started in onCreate each
 * end by calling render, so render can run more than once and rebuilds the topic rows each time.
 * The topic field is the state they share.
 */
package com.movie.androidtv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.almedor.naga.Luwa
import com.almedor.naga.LuwaRequest
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.movie.BaseActivity
import com.movie.androidtv.entity.BaseModel
import com.movie.androidtv.entity.Topic
import com.movie.androidtv.entity.User
import com.movie.androidtv.response.HomeDataRespone
import com.movie.androidtvsm.databinding.ItemHomeTopicBinding
import com.movie.androidtvsm.databinding.ItemVod2Binding
import com.movie.androidtvsm.databinding.PageHomeBinding

class MainActivity : BaseActivity() {
    private lateinit var binding: PageHomeBinding
    private var index = 0

    private var homeDataRespone = HomeDataRespone()
    private var user: User = User()

    /**
     * Holds an empty Topic until load_data assigns one, so a render before the fetch completes
     * shows blank text.
     */
    private var topic = Topic()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PageHomeBinding.inflate(layoutInflater)

        setContentView(binding.root)

        Luwa.instance.launch_on_ui {
            load_data()
        }

        Luwa.instance.launch_on_ui {
            user = user.load()
            render()
        }
    }

    suspend fun load_data() {
        var rsp = LuwaRequest.auth_get_ret_json_element("/movie/movie/home", null)
        // The non-null assertion throws if to_ent returns null.
        homeDataRespone = BaseModel.to_ent(rsp, HomeDataRespone::class.java)!!
        // Only the first topic of the first category is shown; an empty list here throws
        // IndexOutOfBoundsException.
        topic = homeDataRespone.topic_cates[0].topics[0]
        render()
    }

    fun render() {
        binding.vodTitle.text = topic.top_vod?.vod_name
        binding.vodCate.text = topic.top_vod?.get_class_row()
        binding.vodDesc.text = topic.top_vod?.vod_blurb
        // page_home hides the vod details until PageTopicHome's first focus; this page shows them at once
        binding.chipVod.visibility = View.VISIBLE
        val req = ImageRequest.Builder(this).data(topic.top_vod?.vod_pic)
            .build()

        // Cover image is loaded asynchronously and set as the background
        Luwa.instance.launch_on_ui {
            val loader = Coil.imageLoader(this@MainActivity)
            // execute suspends until the load finishes, and a failed load gives a null drawable,
            // which clears the background.
            val drawable = loader.execute(req).drawable
            binding.rlImgCover.background = drawable
        }
        // Clearing first keeps repeated render calls from stacking duplicate rows.
        binding.chipTopics.removeAllViews()
        // The loop variable shadows the field, so inside the loop topic means each child topic.
        for (topic in topic.topics) {
            val item_topic_row = ItemHomeTopicBinding.inflate(LayoutInflater.from(this))
            for (vod in topic.vods) {
                val item_vod_row = ItemVod2Binding.inflate(LayoutInflater.from(this))
                val vodLogo = item_vod_row.vodLogo
                Coil.imageLoader(vodLogo.context).enqueue(
                    ImageRequest.Builder(vodLogo.context).data(vod.vod_pic).target(vodLogo).build()
                )
                item_vod_row.vodScore.text = vod.vod_douban_score.toString()
                item_topic_row.chipRowBox.addView(item_vod_row.root)
                // Each poster becomes focusable, so it can take focus and its click opens that
                // video's detail page.
                item_vod_row.root.set_on_click_listener_and_set_focusable {
                    vod.jump_detail_page(this)
                }
            }
            item_topic_row.topicName.text = topic.topic_name

            binding.chipTopics.addView(item_topic_row.root)
        }
    }


}
