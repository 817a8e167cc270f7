/*
 * Extension that loads any data Coil accepts into an ImageView, building and enqueuing the request
 * inside Luwa.instance.launch_on_ui.
 */
package com.almedor.naga

import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

fun ImageView.aloadAny(url: Any?, imageLoader: ImageLoader = Coil.imageLoader(context), builder: ImageRequest.Builder.() -> Unit = {}) {
    // A null url returns at once and leaves the current image as it is.
    val data = url ?: return
    Luwa.instance.launch_on_ui {
        val request = ImageRequest.Builder(context)
            .data(data)
            .target(this@aloadAny)
            .apply(builder)
            .build()
        imageLoader.enqueue(request)
    }
}
