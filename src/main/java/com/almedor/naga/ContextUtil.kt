/*
 * Walks a Context's chain of wrappers until it reaches an Activity; ContextUtil itself is empty.
 */
package com.almedor.naga

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class ContextUtil {

}

fun Context.getActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        // A null base context ends the walk with no Activity found.
        context = context.baseContext ?: return null
    }
    return null
}
