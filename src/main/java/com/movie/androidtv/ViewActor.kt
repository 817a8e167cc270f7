/*
 * Shows one actor's profile and a list of their videos. Construction draws once with empty
 * defaults while two concurrent loads fetch the actor and run a video search by the actor's name;
 * each load updates a field and redraws. The list adapter wraps the response's own data list, so
 * results appended in place appear after the adapter is notified.
 */
package com.movie.androidtv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import coil.request.ImageRequest
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa
import com.movie.androidtv.adapter.VodAdapter
import com.movie.androidtv.entity.Actor
import com.movie.androidtv.entity.Vod
import com.movie.androidtv.response.VodSearchRespone
import com.movie.androidtvsm.databinding.PageActorBinding
import kotlinx.coroutines.async
import coil.Coil

class ViewActor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : FrameLayout(context, attrs, defStyleAttr)
{
    private var adapter: VodAdapter? = null
    private var actor: Actor = Actor()
    /**
     * The data list here is the one handed to the adapter, so it must be mutated in place, never
     * replaced.
     */
    private var vodSearchRespone: VodSearchRespone = VodSearchRespone()
    // the actor this page shows, and whose works it lists
    private val actor_name = "范冰冰"

    init {
        // The two loads may finish in either order; render runs after each one, plus once right
        // away below.
        Luwa.instance.launch_on_ui {
            async { load_actor() }
            async { load_vods() }
        }
        render()
    }

    suspend fun load_vods() {
        val respone = Vod.search(mapOf("actor_name" to actor_name))
        // Appends rather than replaces, so a second call would list the results twice.
        vodSearchRespone.data.addAll(respone.data)
        vodSearchRespone.pagination = respone.pagination
        render()
    }

    suspend fun load_actor() {
        val act = Actor.by_name(actor_name)
        // A null lookup keeps the empty default Actor.
        if (act != null) {
            actor = act
        }
        render()
    }

    fun render() {
        LineKeep.of_view_with_binding(this, PageActorBinding::inflate) { binding ->
            /* bind vod-list recyclerView with data */
            if(is_create) {
                // The adapter and layout manager are attached only when is_create holds; later
                // renders reuse that adapter over the same list.
                binding.recyclerView.adapter = VodAdapter(context, vodSearchRespone.data);
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.setHasFixedSize(true)
            }

            /* bind actor's title */
            binding.actorName.text = "${actor.actor_name} ${actor.actor_alias}"

            /* bind actor's desc */
            binding.actorEn.text = "更多外文别名: ${actor.actor_en}"
            binding.actorSex.text = "性别: ${actor.actor_sex}"
            binding.actorBirthday.text = "出生日期: ${actor.actor_birthday}"
            binding.actorBirtharea.text = "出生地: ${actor.actor_birtharea}"
            binding.actorStarsign.text = "星座: ${actor.actor_starsign}"
            binding.actorWorks.text = "代表作: ${actor.actor_works}"

            /* bind vod's count */
            var vod_cnt = vodSearchRespone.pagination["total"] as Int?
            binding.vodCnt.text = "—  共${vod_cnt}部  —"

            /* bind background */
            val request = ImageRequest
                .Builder(this@ViewActor.context!!)
                .data(actor.actor_pic)
                .build()
            // Every render starts a new image load; if the result has no drawable, the background
            // is cleared.
            Luwa.instance.launch_on_ui {
                val imageLoader = this@ViewActor.context?.let { Coil.imageLoader(it) }
                val result = imageLoader?.execute(request)
                binding.actorBg.background = result?.drawable
            }

            /* notify data changed */
            val adapter = binding.recyclerView.adapter
            // A full refresh is used because the list grew in place with no record of which
            // positions changed.
            adapter?.notifyDataSetChanged()
        }
    }
}
