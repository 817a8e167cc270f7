/*
 * Runs fn once, ms milliseconds after start. The CountDownTimer's interval equals its duration, so
 * only onFinish does any work. A non-null timer field means a run is pending: start ignores calls
 * while it is set, and onFinish clears it before calling fn.
 */
package com.almedor.naga

import android.os.CountDownTimer

class DelayTimer {
    var ms: Long = 0L
    var fn: (() -> Unit)? = null

    var timer: CountDownTimer? = null

    constructor(ms: Long = 0L, fn: (() -> Unit)? = null) {
        this.ms = ms
        this.fn = fn
    }

    /**
     * Cancelling first makes start schedule again, so the delay counts from now.
     */
    fun restart() {
        cancel()
        start()
    }

    fun start() {
        if (timer != null) {
            return
        }
        // assigned before start(): a non-positive delay finishes synchronously inside start()
        this.timer = object : CountDownTimer(this.ms, this.ms) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Cleared before fn runs, so fn can call start and schedule another run.
                timer = null
                fn?.let {
                    it()
                }
            }
        }
        this.timer!!.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    fun is_running(): Boolean {
        return this.timer != null
    }
}
