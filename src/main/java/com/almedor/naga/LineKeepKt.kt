@file:JvmName("LineKeepKt")

package com.almedor.naga

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

public val tag: String = "Luwa.LineKeep"

/**
 * One kept object of a LineKeep: the View, ViewBinding or node made at one call site, and the
 * render frame that last reached it.
 */
class Item {
    var frame: Int = 0
    var value: Any? = null

    // the views this item put into its parent
    fun get_views(): List<View> {
        return when (val v = value) {
            is View -> listOf(v)
            is ViewBinding -> listOf(v.root)
            else -> listOf()
        }
    }

    // index of this item's last view in its parent, -1 when it has none there
    fun get_last_view_index(): Int {
        val v = get_views().lastOrNull() ?: return -1
        return (v.parent as ViewGroup?)?.indexOfChild(v) ?: -1
    }
}

/**
 * Where new items go: the parent and the index of the next child.
 */
class Ctx(var parent: Any?, var index: Int)

/**
 * Per-view scope state: the child index where LineKeep's own children start.
 */
class ViewScopeVo {
    var start_index: Int? = null
}
