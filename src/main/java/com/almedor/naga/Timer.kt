/*
 * Schedules a one-shot delayed callback on the main thread through a Handler on the main Looper;
 * no handle is returned for cancelling it.
 */
package com.almedor.naga

import android.os.Handler
import android.os.Looper

class Timer {
    companion object {
        // runs fn once on the main thread after ms
        fun setTimeout(ms: Long, fn: () -> Unit) {
            Handler(Looper.getMainLooper()).postDelayed(fn, ms)
        }
    }
}
