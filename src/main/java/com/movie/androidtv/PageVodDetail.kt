/*
 * Shows the detail page for one video. The page is drawn once with an empty Vod and a loading
 * indicator, then a coroutine fetches the detail by the "vod_id" intent extra and draws it again.
 * render rebuilds everything from the shared vod and loading fields: the cover, text fields,
 * episode buttons, related videos, actors and the favorite toggle. Toggling the favorite reloads
 * the detail, so the page always reflects the latest server response.
 */
package com.movie.androidtv

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import coil.Coil
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.almedor.naga.LineKeep
import com.almedor.naga.LogUtil
import com.almedor.naga.Luwa
import com.almedor.naga.LuwaRequest
import com.almedor.naga.ResolutionUtil
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.BaseActivity
import com.movie.androidtv.entity.BaseModel
import com.movie.androidtv.entity.Ulog
import com.movie.androidtv.entity.User
import com.movie.androidtv.entity.Vod
import com.movie.androidtv.view.ItemBtnView
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.FragmentVodDetailBinding
import com.movie.androidtvsm.databinding.ItemActorBinding
import com.movie.androidtvsm.databinding.ItemVodBinding

class PageVodDetail:BaseActivity() {
    private lateinit var binding: FragmentVodDetailBinding
    var vod: Vod = Vod()
    /**
     * Every episode label is passed to set_first_focus_view as its button is built; FirstFocus
     * decides which label it keeps.
     */
    var first_focus: FirstFocus = FirstFocus(100)
    /**
     * Stays true until load_data stores a result; render uses it to switch between the loading
     * view and the cover.
     */
    var loading: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentVodDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Luwa.instance.launch_on_ui {
            load_data()
        }
        // Runs before the request finishes, so the first frame shows the loading view and the
        // default Vod's values.
        render()
    }
    suspend fun load_data(){
        val vod_id = intent.getStringExtra("vod_id").toString()
        val args = mapOf("vod_id" to vod_id)
        val jo = LuwaRequest.auth_get_ret_json_element("/movie/movie/detailtv", args)
        // The response is parsed into a Vod, and fromJSON then fills it further from the same
        // element; the !! throws if the conversion yields null.
        vod = BaseModel.to_ent(jo, Vod::class.java)!!
        vod.fromJSON(jo)
        // The flag is cleared before render so that this pass shows the cover instead of the
        // loading view.
        loading = false
        render()
    }
    fun render() {
        binding.imgCover.visibility = if(loading){View.GONE}else{View.VISIBLE}
        binding.loadingView.visibility = if(loading){View.VISIBLE}else {View.GONE}
        binding.vodTitle.setTextDistinct(vod.vod_name)
        binding.vodCate.setTextDistinct(vod.get_class_row())
        binding.vodDesc.setTextDistinct(vod.vod_blurb)
        binding.vodSd.visibility = if(TextUtils.isEmpty(vod.vod_sub)) {View.INVISIBLE}else {View.VISIBLE}
        binding.vodScore.setTextDistinct(vod.get_douban_score_label())
        // When there is no screenshot, 0 is given to the request as its data.
        val vod_pic = vod.get_first_vod_pic_screenshot() ?: 0
        val request = ImageRequest.Builder(this)
            .data(vod_pic)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
        // The image is loaded in its own coroutine, so render does not wait for it; the result's
        // drawable may be null, which leaves the cover empty.
        Luwa.instance.launch_on_ui {
            val res = Coil.imageLoader(this@PageVodDetail).execute(request)
            val drawable = res.drawable
            binding.imgCover.setImageDrawable(drawable)
        }
        // 剧集按钮展示
        LineKeep.of(this).use {
            // Each episode gets a button keyed by its title text.
            each(binding.llExpisodesBox, vod.get_episodes()) {
                    item, _ ->
                h(::ItemBtnView, item.title.toString()) {
                        btn : ItemBtnView ->
                    first_focus.set_first_focus_view(btn.binding.episodesLabel)
                    btn.label = item.title
                    btn.binding.isPlay.visibility = if(!item.is_play()){View.GONE} else {View.VISIBLE}
                    btn.binding.episodesLabel.set_on_click_listener_and_set_focusable {
                        // If any saved progress entries exist, the first entry's second is stored
                        // as the seek point for this vod before the player opens; the sec!! throws
                        // if that entry has no second.
                        if (vod.secs.isNotEmpty()) {
                            val ulog = vod.secs[0]
                            Ulog.set_vod_episode_seek_sec(vod.vod_id, ulog.ulog_nid, ulog.sec!!)
                        }
                        item.jump_to_play_page()
                    }
                }
            }
            // 推荐展示
            each(binding.llRelVodsBox, vod.rel_vods?:listOf()) { item, _->
                h(ItemVodBinding::inflate, item.vod_id.toString()) {
                    // The cast assumes the item root sits in a LinearLayout; the end margin spaces
                    // the items 10dp apart.
                    val lp = it.root.layoutParams as LinearLayout.LayoutParams
                    lp.marginEnd = ResolutionUtil.dp2px(10)
                    it.vodName.text = item.vod_name
                    it.vodLogo.load(item.vod_pic)
                    it.root.set_on_click_listener_and_set_focusable {
                        item.jump_detail_page()
                    }
                }
            }
            // 演员展示
            each(binding.llActors, vod.vod_actors?:listOf()) {
                    item, _->
                h(ItemActorBinding::inflate, item.actor_name.toString()) {
                    val lp = it.root.layoutParams as LinearLayout.LayoutParams
                    lp.marginEnd = ResolutionUtil.dp2px(10)
                    it.actorName.text = item.actor_name
                    LogUtil.d("actor_pic->${item.actor_pic}")
                    it.actorLogo.load(item.actor_pic)
                    it.root.set_on_click_listener_and_set_focusable {
                        item.jump_detail_page()
                    }
                }
            }
        }
        // 收藏按钮展示
        if (vod.is_fav) {
            binding.fav.text = "取消收藏"
            binding.iconFav.load(R.mipmap.icon_sub)
        } else {
            binding.fav.text = "收 藏"
            binding.iconFav.load(R.mipmap.icon_plus)
        }
        // 收藏按钮点击事件
        binding.favBtn.set_on_click_listener_and_set_focusable {
            Luwa.instance.launch_on_ui {
                // must_login runs before anything else. The loading overlay then stays up through
                // fav and the reload, and the reload calls render again.
                User.instance.must_login()
                Luwa.instance.show_loading()
                vod.fav()
                load_data()
                Luwa.instance.hide_loading()
            }
        }
    }
}
