/*
 * Pairs a title with the inflated menu item binding showing it.
 */
package com.movie.androidtv.view

import com.movie.androidtvsm.databinding.ItemMenu2Binding

class MenuItemInstance(var title : String,//标题
                       var ins: ItemMenu2Binding)
