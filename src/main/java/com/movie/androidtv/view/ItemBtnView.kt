/*
 * A FrameLayout that holds an inflated ItemEpisodesBinding and shows label in it. Setting label
 * re-renders the text. on_change and on_click are lateinit and must be assigned before they are
 * read.
 */
package com.movie.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.almedor.naga.setTextDistinct
import com.movie.androidtvsm.databinding.ItemEpisodesBinding

class ItemBtnView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context!!, attrs, defStyleAttr) {
    lateinit var binding: ItemEpisodesBinding
    lateinit var on_change: (value: String) -> Unit

    lateinit var on_click: (value: String) -> Unit
    var label: String = ""
        set(value) {
            field = value
            render()
        }
    var value: String = ""

    init {
        // The binding is inflated without a parent and then added as the only child.
        binding = ItemEpisodesBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        render()
    }

    fun render() {
        // This method is called from init as well as from the label setter, so the text always
        // shows the current label.
        binding.episodesLabel.setTextDistinct(label)
    }
}
