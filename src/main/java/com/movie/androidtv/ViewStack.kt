/*
 * Keeps an ordered stack of routed pages whose last element is the top, and renders them into
 * views. push, pop, replace and clear_then_push change the list at once, then queue an Event on
 * e_change through Luwa.instance.launch_on_ui, so listeners see the list already changed. render
 * walks the resident pages first and then the stack. Each page is built by ViewRoute.render with
 * its path pushed on lk.key_stack, and only the top page is shown. The other helpers let a view
 * find its own RouterInfo and forward onResume to the top view.
 */
package com.movie.androidtv

import android.view.View
import com.almedor.naga.Emitter
import com.almedor.naga.Event
import com.almedor.naga.LineKeep
import com.almedor.naga.Luwa

class ViewStack {
    /**
     * All mutators work on the end of this list, and render shows only its last item.
     */
    var stack = mutableListOf<ViewStackItem>()
    var e_change = Emitter<Event>()

    //  常驻视图
    var persist_vis: List<ViewStackItem> = listOf(
        ViewStackItem().also { it.ri = RouterInfo("PageSearch") },
        ViewStackItem().also { it.ri = RouterInfo("PageRank") },
        ViewStackItem().also { it.ri = RouterInfo("PageTopicHome") },
    )

    fun push(ri: RouterInfo) {
        stack.add(ViewStackItem().also { it.ri = ri })
        Luwa.instance.launch_on_ui {
            e_change.emit(Event())
        }
    }

    fun pop() {
        // Popping an empty stack changes nothing, but the change event is still emitted.
        stack.removeLastOrNull()
        Luwa.instance.launch_on_ui {
            e_change.emit(Event())
        }
    }

    fun replace(ri: RouterInfo) {
        // On an empty stack this only adds, so the stack ends with one item.
        stack.removeLastOrNull()
        stack.add(ViewStackItem().also { it.ri = ri })
        Luwa.instance.launch_on_ui {
            e_change.emit(Event())
        }
    }

    fun clear_then_push(ri: RouterInfo) {
        stack.clear()
        stack.add(ViewStackItem().also { it.ri = ri })
        Luwa.instance.launch_on_ui {
            e_change.emit(Event())
        }
    }

    //  router info of the item holding the view, else of the top item while it has no view yet
    fun get_router_info_or_top(view: View): RouterInfo? {
        // This is a linear first-match scan using equality on View.
        for (item in stack) {
            if (item.view == view) {
                return item.ri
            }
        }
        // While ViewRoute.render is building the top page's view, item.view is still null, because
        // it is assigned only after render returns. A view asking from its constructor therefore
        // gets the top route. Once the top has a view and no item holds this one, the result is
        // null.
        if (stack.lastOrNull()?.view == null) {
            return stack.lastOrNull()?.ri
        }
        return null
    }

    fun render(lk: LineKeep) {
        //  Show last one
        val vs_top = stack.lastOrNull()
        //  打开路由清单
        val visible_paths = stack.map { it.ri.get_pure_path() }.toSet()
        //  常驻未锁定
        var persistent_vis_not_locked = persist_vis.filter { vsi ->
            val vsi_key = vsi.ri.get_pure_path()
            // A resident page is skipped when a stack item has the same pure path, so that page is
            // not rendered twice.
            !visible_paths.contains(vsi_key)
        }
        for (vsi in persistent_vis_not_locked + stack) {
            try {
                // The finally block pops the key even if rendering throws, which keeps key_stack
                // balanced for the next item.
                lk.key_stack.add(vsi.ri.path)
                // The view is reassigned on every render, and get_router_info_or_top matches
                // against it.
                vsi.view = ViewRoute.render(lk, vsi.ri)
                vsi.view?.visibility = if (vsi == vs_top) View.VISIBLE else View.GONE
            } finally {
                lk.key_stack.removeLast()
            }
        }
        stack.size
    }

    /**
     * This returns null for an empty stack, an unrendered top, or a top view that doesn't
     * implement the interface.
     */
    fun get_top_as_IViewStackLifecycle(): IViewStackLifecycle? {
        val item = stack.lastOrNull()
        return if (item?.view is IViewStackLifecycle) {
            item.view as IViewStackLifecycle
        } else {
            null
        }
    }

    fun notify_onResume() {
        get_top_as_IViewStackLifecycle()?.onResume()
    }
}
