/*
 * Shows one actor's profile and a grid of the videos tied to that actor, both keyed by the
 * "actor_name" intent extra. onCreate builds the view, then runs load_actor and then load_vods in
 * that order inside one launched block. Each loader updates shared state (the actor field or
 * pagel's data) and then calls render. render redraws every field and the grid from that state, so
 * the screen is filled in twice: first with the profile, then with the video list.
 */
package com.movie.androidtv

import android.os.Bundle
import android.view.View
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.almedor.naga.PageLoader
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.BaseActivity
import com.movie.androidtv.entity.Actor
import com.movie.androidtv.entity.Vod
import com.movie.androidtvsm.databinding.ItemRankVodBinding
import com.movie.androidtvsm.databinding.PageActorBinding
import coil.Coil
import coil.request.ImageRequest

class PageActor : BaseActivity() {
    private lateinit var binding: PageActorBinding
    private var actor: Actor = Actor()
    /**
     * Built with empty parameters; load_vods supplies the actor_name filter through refresh.
     */
    var pagel: PageLoader<Vod> = PageLoader("/movie/movie/search", mapOf(), Vod::class.java, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PageActorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.setHasFixedSize(true)
        Luwa.instance.launch_on_ui(){
            load_actor()
            load_vods()
        }
    }
    suspend fun load_vods(){
        // A missing extra gives null, and toString turns that into the string "null", which is
        // then sent as the filter.
        val actor_name = intent.getStringExtra("actor_name").toString()
        pagel.refresh(mapOf("actor_name" to actor_name))
        render()
    }

    suspend fun load_actor(){
        val actor_name = intent.getStringExtra("actor_name").toString()
        // When by_name yields null, the default empty Actor stays in place, so render hides every
        // optional line.
        Actor.by_name(actor_name)?.let { actor = it }
        render()
    }

    fun render(){
        // Name and alias are always shown, joined by a space, even when the alias is empty.
        binding.actorName.text = "${actor.actor_name} ${actor.actor_alias}"

        binding.actorEn.text = "更多外文别名: ${actor.actor_en}"
        // Each detail line gets its label text set but is hidden (GONE) when its value is an empty
        // string.
        binding.actorEn.visibility = if(actor.actor_en.isEmpty()) View.GONE else View.VISIBLE

        binding.actorSex.text = "性别: ${actor.actor_sex}"
        binding.actorSex.visibility = if(actor.actor_sex.isEmpty()) View.GONE else View.VISIBLE

        binding.actorBirthday.text = "出生日期: ${actor.actor_birthday}"
        binding.actorBirthday.visibility = if(actor.actor_birthday.isEmpty()) View.GONE else View.VISIBLE

        binding.actorBirtharea.text = "出生地: ${actor.actor_birtharea}"
        binding.actorBirtharea.visibility = if(actor.actor_birtharea.isEmpty()) View.GONE else View.VISIBLE

        binding.actorStarsign.text = "星座: ${actor.actor_starsign}"
        binding.actorStarsign.visibility = if(actor.actor_starsign.isEmpty()) View.GONE else View.VISIBLE

        binding.actorWorks.text = "代表作: ${actor.actor_works}"
        binding.actorWorks.visibility = if(actor.actor_works.isEmpty()) View.GONE else View.VISIBLE

        binding.actorBlurb.setTextDistinct("简介：${actor.actor_blurb}")

        // Called from both loaders, so the grid is bound again after each one; items have no data
        // until pagel.refresh has run.
        pagel.render_recycler_view_as_grid(
            binding.recyclerView, 2, 2){
                lk: LineKeep,
                vod: Vod, idx: Int ->
                lk.h(ItemRankVodBinding::inflate){
                    it.vodName.setTextDistinct(vod.vod_name?:"")
                    val loader = Coil.imageLoader(it.vodLogo.context)
                    // The image is fetched asynchronously and drawn into vodLogo when it arrives.
                    loader.enqueue(ImageRequest.Builder(it.vodLogo.context).data(vod.vod_pic).target(it.vodLogo).build())
                    it.root.set_on_click_listener_and_set_focusable {
                        vod.jump_detail_page()
                    }
                }
        }
        // Reads the total from pagel's current data, so the first render shows the value it held
        // before refresh.
        binding.vodCnt.text = "—  共${pagel.pdata.total}部  —"
    }
}
