/*
 * Turns a stream of slider positions into start and end events and keeps the latest ratio. The
 * first move of a burst calls on_move_start; each move restarts the timer that later calls
 * on_move_end.
 */
package com.movie.androidtv.view

import com.almedor.naga.DelayTimer
import com.almedor.naga.LogUtil

class SliderMoving {
    var ratio = 0.0
    // Fires on_move_end once no move has been recorded for a second
    var debounce_timer = DelayTimer(1000) {
        on_move_end()
    }

    fun is_moving():Boolean{
        return debounce_timer.is_running()
    }

    var on_move_start: ()->Unit = {}
    var on_move_end: ()->Unit = {}
    fun record_move(ratio:Double){
        LogUtil.e("record move 移动 $ratio")
        this.ratio = ratio
        // The timer only runs during a burst, so start fires once per burst.
        if(!is_moving()){
            this.on_move_start()
        }
        debounce_timer.restart()
    }

}
