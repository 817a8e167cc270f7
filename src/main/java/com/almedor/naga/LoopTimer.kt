/*
 * Calls tick every ms milliseconds until cancel. It runs a CountDownTimer with a very long
 * duration and ignores its finish, and start cancels any earlier timer, so repeated starts never
 * stack.
 */
package com.almedor.naga

import android.os.CountDownTimer

class LoopTimer {
    var timer: CountDownTimer? = null
    var ms: Long = 0L
    var tick: ((LoopTimer) -> Unit)? = null

    constructor(ms: Long = 0L, tick : ((LoopTimer) -> Unit)?=null) {
        this.ms = ms
        this.tick = tick
    }

    fun start() {
        cancel()
        // 99999999999 ms is about 1157 days, so in practice only cancel stops the ticking.
        timer = object : CountDownTimer(99999999999L, this.ms) {
            override fun onTick(millisUntilFinished: Long) {
                tick?.let {
                    // tick receives this LoopTimer, so a callback can cancel its own loop.
                    it(this@LoopTimer)
                }
            }

            override fun onFinish() {
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
