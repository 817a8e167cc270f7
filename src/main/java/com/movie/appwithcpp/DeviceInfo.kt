/*
 * Describes an output device's names, type, channel count, supported rates, formats and stream
 * kinds. Defaults are stereo PCM with a single 32000 Hz rate; find_nearest_sample_rate and
 * support_stream_type_ac3 query the lists that callers fill.
 */
package com.movie.appwithcpp

import android.util.Log

class DeviceInfo {
     var device_name: String
    var display_name: String
    var display_name_extra: String
    var device_type: AEDeviceType
    var channel_cnt: Int
    var sample_rates: MutableList<Int>
    var data_formats: MutableList<AEDataFormat>
    //passthrough capabilities
     var wants_iec_passthrought: Boolean
     //use eac3 to passthrough
     var passthrough_use_eac3: Boolean
     var only_passthrough: Boolean
    var stream_types: MutableList<DataType>

    /**
     * Returns the listed rate with the smallest absolute distance to sr. Because the comparison is
     * strict, ties keep the earlier entry, and an empty list returns 0. Example: rates [44100,
     * 48000] with sr 46050 give distance 1950 to both, so 44100 wins.
     */
    fun find_nearest_sample_rate(sr: Int): Int {
        var closest = 0
        var min_diff = 99999999
        for(k in sample_rates) {
            var diff = Math.abs(sr - k)
            val factor = if(k > sr)  k % sr  else  sr % k
            //this is an easy way of determining which
            //sample rate can be converted using min / max
            if(diff < min_diff) {
                Log.e("Luwa","寻找最接受的采样率: " +  sr + " -> " + k +  " distance:"+diff)
                min_diff = diff
                closest = k
            }
        }
        return closest
    }

    fun support_stream_type_ac3(): Boolean {
        return stream_types.contains(DataType.STREAM_TYPE_AC3)
    }
    init {
        device_name = ""
        display_name = ""
        display_name_extra = ""
        device_type = AEDeviceType.AE_DEVTYPE_PCM
        channel_cnt = 2
        sample_rates = mutableListOf<Int>(32000)
        data_formats = mutableListOf()
        wants_iec_passthrought = false
        passthrough_use_eac3 = false
        only_passthrough = false
        stream_types = mutableListOf()
    }

}
