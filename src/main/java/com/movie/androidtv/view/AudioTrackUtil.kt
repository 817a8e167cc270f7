/*
 * Stops and frees an AudioTrack in the order pause, flush buffered data, stop, release, and does
 * nothing for null.
 */
package com.movie.androidtv.view

import android.media.AudioTrack

class AudioTrackUtil {
    companion object {
        fun stop(at: AudioTrack?) {
            at?.apply {
                pause()
                flush()
                stop()
                release()
            }
        }
    }
}
