/*
 * Holds one menu entry: title, icon resource, optional target page, optional pre-action.
 */
package com.movie.androidtv.view

import com.movie.androidtv.RouterInfo

class MenuItem(var title : String, var icon_res : Int , //标题和icon
               var ri  : RouterInfo?,//目标页面
               var preaction : (() -> Unit)? = null//做一些前置工作
)
