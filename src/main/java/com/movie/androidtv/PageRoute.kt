/*
 * Opens a screen chosen by the "path" intent extra. That extra and the JSON "params_json" extra
 * are packed into routerInfo, ViewRoute is initialised, and ViewRoute.render draws the screen
 * inside a LineKeep scope on the binding root.
 */
package com.movie.androidtv

import android.os.Bundle
import com.almedor.naga.LineKeep
import com.movie.BaseActivity
import com.movie.androidtv.entity.BaseModel
import com.movie.androidtvsm.databinding.PageRouteBinding

class PageRoute: BaseActivity() {
    companion object {

    }
    lateinit var binding: PageRouteBinding

    lateinit var routerInfo: RouterInfo

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PageRouteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val path = intent.getStringExtra("path")!!
        val params = intent.getStringExtra("params_json") ?: "{}"
        // A missing extra falls back to "{}", and a null from to_map falls back to an empty map,
        // so routerInfo always gets a map.
        val params_map = BaseModel.to_map(params) ?: mutableMapOf()
        routerInfo = RouterInfo(path, params_map as Map<String, Any>)
        ViewRoute.init()
        render()
    }

    fun render() {
        LineKeep.of(this).use_with_scope(binding.root) {
            ViewRoute.render(this, routerInfo)
        }
    }


}
