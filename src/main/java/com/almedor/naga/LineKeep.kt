package com.almedor.naga

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.movie.androidtv.App

/**
 概述
    以链式方式构建可惯用的DSL

 用法
    按调用位置(文件名#行号, 可加 key 前缀)保存创建的 View/ViewBinding/节点, 之后的渲染中直接复用,
    一次渲染中未再访问到的对象在渲染结束时移除
*/
class LineKeep {
    // whether the item reached last was made in this render rather than reused
    var is_create: Boolean = false

    /**
     * Keyed by call site, as the key_stack top, the h key and then file#line; for example "row3" +
     * "title" + "Screen.kt#42" gives "row3titleScreen.kt#42". Each entry lives only while every
     * render still reaches it.
     */
    val dict: MutableMap<String, Item> = mutableMapOf()

    /**
     * Render counter: _begin raises it, goc_item stamps every item it reaches with it, and _end
     * drops any item whose stamp differs.
     */
    var frame: Int = 0

    /**
     * Set between _begin and _end, so a use call made during a render returns without running its
     * block.
     */
    var using: Boolean = false

    var ctx: Context? = null

    var key_stack = mutableListOf<String>()
    /**
     * Top of ctx_stack is where the next new item goes; top of key_stack prefixes every key made
     * inside an h block that has a key.
     */
    var ctx_stack = mutableListOf<Ctx>()

    companion object {
        var TAG = "LineKeep"
        val obj_attach: ObjAttach<LineKeep> = ObjAttach { LineKeep() }

        // 以调用栈中 stack_offset 层之上的文件名与行号作为 key
        fun get_line_no(
            stack_offset: Int = 0,
            prefix_key: String = ""
        ): String {
            // The index climbs the call stack from get_line_no, so callers must pass the exact
            // number of frames between here and the user's call; an extra wrapper layer would key
            // every item to the same inner line.
            val element = Thread.currentThread().stackTrace[1 + stack_offset]
            return "${prefix_key}${element.getFileName()}#${element.lineNumber}"
        }

        fun of(target: Any, context: Context? = null): LineKeep {
            val res = obj_attach.goc(target)
            // The context is fixed on the first call; contexts passed on later calls are ignored.
            if(res.ctx == null){
                res.ctx = context?: when(target){
                    is Context -> target
                    is View -> target.context
                    else -> throw IllegalArgumentException()
                }
            }
            return res
        }

        fun of_view(target: View, index: Int? = null, block: LineKeep.() -> Unit) {
            of(target).use_with_scope(target, index, block)
        }

        fun <T : ViewBinding> of_view_with_binding(target: View, binding : (inflater: LayoutInflater) -> T, index: Int? = null, block: LineKeep.(vb: T) -> Unit) {
            of(target).use_with_scope(target, index) {
                h(binding, apply = {
                    block(this, it)
                })
            }
        }

        val _notify_timer_attach: ObjAttach<DelayTimer> = ObjAttach { DelayTimer(0) }

        fun notify_render(obj: Any, tmp: Int = 0) {
            _notify_timer_attach.goc(obj).let {
                if(it.fn == null) {
                    // Reflection finds only a no-argument render declared on the object's own
                    // class; it is built once, and each later call just restarts the same timer.
                    it.fn = { obj.javaClass.getDeclaredMethod("render").invoke(obj) }
                }
                it.restart()
            }
        }
    }

    fun use_with_scope(
        parent: View,
        index: Int? = null,
        block: LineKeep.() -> Unit
    ) {
        use {
            scope(parent, index) {
                block()
            }
        }
    }

    fun use(block: LineKeep.() -> Unit) {
        if (using) {
            return
        }
        _begin()
        try {
            block()
        } catch (e: Exception) {
            LogUtil.e("LineKeep 渲染异常", e)
        } finally {
            _end()
        }
    }

    fun _begin(): LineKeep {
        using = true
        frame += 1

        ResolutionUtil.setCustomDensity(this.ctx?.getActivity() , App.g_context);
        return this
    }

    fun _end() {
        // Keys are collected first because removing from dict while iterating its entries would
        // break the iteration.
        val keys_to_remove = mutableListOf<String>()
        dict.entries.forEach { (k, v) ->
            if (v.frame != this.frame) {
                keys_to_remove.add(k)
            }
        }
        for (key in keys_to_remove) {
            val item = dict.get(key)?.value
            if (item != null) {
                when {
                    // Nodes are checked first, so a node that is also a View is disposed rather
                    // than only detached.
                    item is ILineKeepNode -> {
                        item.dispose()
                    }
                    item is View -> {
                        (item.parent as ViewGroup?)?.removeView(item)
                    }
                    (item is ViewBinding) -> {
                        (item.root.parent as ViewGroup).removeView(item.root)
                    }
                    else -> {
                        LogUtil.etag(this, "未知的 LineKep item value")
                    }
                }
            }
            // The entry is dropped even when its value is null or of an unknown type.
            dict.remove(key)
        }
        using = false
    }

    fun goc_item(prefix_key: String = "", stack_offset: Int = 5): Item {
        val key_root = key_stack.lastOrNull() ?: ""
        val key = get_line_no(stack_offset, "$key_root$prefix_key")
        var item = dict.get(key)
        is_create = false
        if (item == null) {
            is_create = true
            item = Item()
            dict.put(key, item)
        }

        // A new Item has frame 0 and frame is at least 1 inside a render, so this only fires when
        // one key is reached twice in a render, as in a loop calling h without a distinct key.
        if (item.frame == this.frame) {
            throw Exception("未指定key:${key}.在循环中使用LineKeep请确保指定key,且key不能重复")
        }
        item.frame = this.frame
        return item
    }

    fun scope(view: View, index: Int? = null, apply: View.() -> Unit) {
        val start_index = if (index == null) {
            ObjAttach.of_class(::ViewScopeVo).goc(view).let {
                if (it.start_index == null) {
                    // Remembered on the first scope of this view. A ViewGroup with 2 existing
                    // children gets 2, so kept items go after them in every later render, however
                    // many children exist then.
                    it.start_index = if (view is ViewGroup) view.childCount else 0
                }
                it.start_index!!
            }
        } else {
            index
        }
        val ctx = Ctx(view, start_index)
        ctx_stack.add(ctx)
        try {
            apply(view)
        } finally {
            // Popping in finally keeps the stack balanced when the block throws.
            ctx_stack.removeLast()
        }
    }

    fun _insert_item(item: Item) {
        val ctx = ctx_stack.last()
        // The parent must be a ViewGroup. Each view goes at the cursor, which then advances, so
        // new items keep call order.
        val parent = ctx.parent as ViewGroup
        for(v in item.get_views()){
            parent.addView( v, ctx.index )
            ctx.index ++
        }
    }

    fun <T> each(parent: View, data: List<T>, apply: (v: T, i: Int) -> Unit) {
        // Without an explicit index, each render starts at the same remembered position. Each
        // element's h calls need a distinct key.
        scope(parent) {
            data.forEachIndexed { i, it ->
                apply(it, i)
            }
        }
    }

    fun <T : ViewBinding> h(
        vb: ((inflater: LayoutInflater) -> T),
        key: String = "",
        apply: ((v: T) -> Unit)? = null
    ): T {
        return h(
            create = { vb(LayoutInflater.from(this.ctx)) },
            key = key,
            stack_offset = 6,
            apply = apply
        )
    }

    fun <T : View> h(
        create_view: ((ctx: Context) -> T),
        key: String = "",
        apply: ((v: T) -> Unit)? = null
    ): T {
        return h(
            create = { create_view(this.ctx!!) },
            key = key,
            stack_offset = 6,
            apply = apply
        )
    }

    /**
     * Core of every h overload: a new value is built and inserted, while a reused value stays in
     * place.
     */
    fun <T> h(
        create: () -> T,
        key: String = "",
        stack_offset: Int = 5,
        apply: ((obj: T) -> Unit)? = null
    ): T {
        val ctx = ctx_stack.last()
        val item = goc_item(key, stack_offset)
        if (is_create) {
            item.value = create()
            _insert_item(item)
        } else {
            // Moves the cursor past the reused view, so a new item reached next goes right after
            // it: last view at 4 gives 5, a detached view gives -1 and so 0.
            ctx.index = item.get_last_view_index() + 1
        }

        if(apply != null) {
            if(key != "") {
                // Pushing the key prefixes every key inside apply, so children of different keyed
                // rows do not collide.
                key_stack.add(key)
            }
            val item_ctx2 = if (item.value is ILineKeepNode) {
                (item.value as ILineKeepNode).get_dive_in_ctx()
            } else {
                // Children of a plain value are inserted into the value itself starting at index
                // 0, so such a value must be a ViewGroup when it has new children.
                Ctx(item.value, 0)
            }
            ctx_stack.add(item_ctx2)
            try {
                apply(item.value as T)
            } finally {
                ctx_stack.removeLast()
                if(key != "") {
                    key_stack.removeLast()
                }
            }
        }
        return (item.value as T)
    }
}

public val tag: String = "Luwa.LineKeep"

/**
 * One kept object of a LineKeep: the View, ViewBinding or node made at one call site, and the
 * render frame that last reached it.
 */
class Item {
    /**
     * 0 means never reached, since renders number from 1.
     */
    var frame: Int = 0
    var value: Any? = null

    // the views this item put into its parent
    fun get_views(): List<View> {
        // Other values, nodes included, have no views, so _insert_item adds nothing for them.
        return when (val v = value) {
            is View -> listOf(v)
            is ViewBinding -> listOf(v.root)
            else -> listOf()
        }
    }

    // index of this item's last view in its parent, -1 when it has none there
    fun get_last_view_index(): Int {
        val v = get_views().lastOrNull() ?: return -1
        // -1 also covers a view with no parent.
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
    /**
     * Null until the first scope call without an index sets it.
     */
    var start_index: Int? = null
}
