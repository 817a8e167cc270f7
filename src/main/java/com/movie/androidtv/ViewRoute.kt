/*
 * Builds the view for a routed page by looking up its path in a shared registry of view factories.
 * init fills the registry, and it must run before render, or every lookup misses and render
 * returns null. render takes the path from RouterInfo.get_pure_path, calls the matching factory
 * with the LineKeep and RouterInfo, and sizes the result to fill its parent. Only the
 * PageUserCenter factory passes the RouterInfo on to its view.
 */
package com.movie.androidtv

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.almedor.naga.LineKeep

class ViewRoute {
    companion object {
        // Page path -> factory that builds the page's view
        var lib: MutableMap<String, (lk: LineKeep, ri: RouterInfo) -> View> = mutableMapOf()
        /**
         * putAll overwrites any entry with the same path, so calling init again replaces those
         * factories but keeps entries stored under other keys.
         */
        fun init() {
            lib.putAll(mapOf(
                "PageUserCenter" to { lk, ri ->
                    lk.h(::ViewUserCenter, "", { v -> v.ri = ri })
                },

                "PageHome" to { lk, ri ->
                    lk.h(::ViewHome)
                },
                "PageVipCenter" to { lk, ri ->
                    lk.h(::ViewVipCenter)
                },
                "PageSearch" to { lk, ri ->
                    lk.h(::ViewSearch)
                },
                "PageSetting" to { lk, ri ->
                    lk.h(::ViewSetting)
                },
                "PageFav" to { lk, ri ->
                    lk.h(::ViewFav)
                },
                "PageHistory" to { lk, ri ->
                    lk.h(::ViewHistory)
                },
                "PageActor" to { lk, ri ->
                    lk.h(::ViewActor)
                },
                "PageEditPwd" to { lk, ri ->
                    lk.h(::ViewEditPwd)
                },
                "PageRank" to { lk, ri ->
                    lk.h(::ViewRank)
                },
                "PageTopic" to { lk, ri ->
                    lk.h(::ViewTopic)
                },
                "PageRecharge" to { lk, ri ->
                    lk.h(::ViewRecharge)
                },
                "PageTopicHome" to { lk, ri ->
                    lk.h(::ViewTopicHome)
                }
            ))
        }

        fun render(lk: LineKeep, ri: RouterInfo): View? {
            var view: View? = null
            // An unregistered path skips this block, so null is returned.
            lib[ri.get_pure_path()]?.let {
                view = it(lk, ri)
                // These params replace any layout params the factory set, with MATCH_PARENT for
                // both width and height.
                view?.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            return view
        }
    }
}
