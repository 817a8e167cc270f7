/*
 * Holds home-page data: topic categories and a list of Type categories.
 */
package com.movie.androidtv.response

import com.movie.androidtv.entity.BaseModel
import com.movie.androidtv.entity.Type

open class HomeDataRespone : BaseModel() {
    var topic_cates: MutableList<TopicCate> = mutableListOf<TopicCate>()
    var cates: MutableList<Type> = mutableListOf<Type>()

}
