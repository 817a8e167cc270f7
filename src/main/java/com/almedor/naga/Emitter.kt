/*
 * Keeps an ordered list of typed callbacks, each with an optional group, and calls all of them on
 * emit; ebus is one shared Emitter for plain Event.
 */
package com.almedor.naga

class Emitter<T : Event> {

    var items: MutableList<CbItem<T>> = mutableListOf()

    companion object {
        val ebus: Emitter<Event> = Emitter<Event>()
    }

    fun on(group: Any? = null, fn: (T) -> Unit): () -> Unit {
        items.add(CbItem(fn, group))
        fun off() {
            off(fn)
        }
        // The returned function removes only the first item holding this exact fn, so a lambda
        // registered twice needs two removals.
        return ::off
    }

    fun off(fn: (T) -> Unit) {
        for (m in items) {
            if (m.cb == fn) {
                items.remove(m)
                break
            }
        }
    }

    fun off_all_by_group(group: Any?) {
        for (i in items.size - 1 downTo 0) {
            val m = items[i]
            if (m.group == group) {
                items.removeAt(i)
            }
        }
    }

    fun emit(e: T) {
        // Walks from the end, newest listener first, so a callback that removes itself does not
        // cause others to be skipped.
        for (i in items.size - 1 downTo 0) {
            val m = items[i]
            m.cb(e)
        }
    }
}
