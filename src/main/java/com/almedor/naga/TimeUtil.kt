/*
 * Formats a count of seconds as a clock string with zero-padded fields.
 */
package com.almedor.naga

class TimeUtil {
    companion object {
        // 75 -> "01:15", 3675 -> "01:01:15"; null counts as 0
        fun formatSeconds(seconds: Number?): String {
            // toLong truncates fractions, so 75.9 formats as 01:15.
            val s = seconds?.toLong() ?: 0L
            val h = s / 3600
            val m = s % 3600 / 60
            val sec = s % 60
            // The hours field appears only from 3600 up, so 59 gives "00:59".
            return if (h > 0) "%02d:%02d:%02d".format(h, m, sec) else "%02d:%02d".format(m, sec)
        }
    }
}
