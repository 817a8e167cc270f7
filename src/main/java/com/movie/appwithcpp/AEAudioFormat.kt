/*
 * Holds one audio format description; defaults are 16-bit little-endian stereo at 48000 Hz with
 * four-byte frames.
 */
package com.movie.appwithcpp

class AEAudioFormat {
    var dataFormat: AEDataFormat
    var sampleRate: Int
    var channel_cnt: Int
    var frames: Int
    var frame_size: Int

    init {
        dataFormat = AEDataFormat.AE_FMT_S16LE
        sampleRate = 48000
        channel_cnt = 2
        frames = 1
        frame_size = 4
    }
}
