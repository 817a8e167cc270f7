/*
 * Probes the AudioTrack output sink to describe two passthrough devices, IEC 61937 packed and raw
 * encoded, and opens started AudioTracks for PCM, IEC or AC3 output. enumerate_device_ex builds
 * both descriptions. Each one gets its PCM capabilities first and its passthrough capabilities
 * second, and every capability check goes through verify_sink_configuration, which builds a
 * throwaway track with create_audio_track and releases it. device_list is read by get_raw_device
 * and get_iec_device but is never assigned here, so it must hold devices before initialize_iec or
 * initialize_ac3 run; both dereference the lookup with !!. latency is overwritten by every
 * create_audio_track call, including probe tracks.
 */
package com.movie.appwithcpp

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Build
import android.util.Log
import com.almedor.naga.LogUtil

class LuwaRawAudio {
    companion object {
        /**
         * Holds the text form of the reflected getLatency result from the most recent
         * create_audio_track call. It is reset to "" first, so a failed lookup leaves it empty.
         */
        var latency = ""
        //外部可访问的device 列表
        var device_list = listOf<DeviceInfo>()
        /**
         * Returns the first entry whose wants_iec_passthrought is false, or null when device_list
         * is empty or every entry is IEC.
         */
        fun get_raw_device() : DeviceInfo?{
            for (device in device_list) {
                if (!device.wants_iec_passthrought) {
                    return device
                }
            }
            return null
        }
        /**
         * Mirror of get_raw_device: returns the first entry with wants_iec_passthrought set, or
         * null.
         */
        fun get_iec_device()
                : DeviceInfo? {
            for (device in device_list) {
                if (device.wants_iec_passthrought) {
                    return device
                }
            }
            return null
        }

        /**
         * The list order decides the flag. Nulls are dropped first, then every device from index 1
         * onward gets only_passthrough. When both exist, the raw device is flagged. When the IEC
         * device is null, the raw device moves to index 0 and its flag is left untouched.
         */
        fun enumerate_device_ex(): List<DeviceInfo> {
            val devices = listOf(
                enumerate_iec_device(),
                enumerate_raw_device(),
            )
                .filterNotNull()
                .also { devices ->
                    devices.forEachIndexed { index, device ->
                        if (index >= 1) {
                            device.only_passthrough = true
                        }
                    }
                }
            return devices
        }


        fun enumerate_iec_device(): DeviceInfo? {
            // ENCODING_IEC61937 exists only from API 24, so older systems get no IEC device.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return null

            val deviceInfo = DeviceInfo().apply {
                device_type = AEDeviceType.AE_DEVTYPE_PCM
                device_name = "AudioTrack (IEC)"
                display_name = "AudioTrack (IEC)"
                display_name_extra = "IEC packer (recommended)"
            }

            // This must run before the IEC check, which looks for 192000 in sample_rates to decide
            // on HD formats.
            update_available_pcm_capabilities(deviceInfo)

            // Returns null unless the IEC check leaves stream_types non-empty.
            if (!update_available_iec_passthrough_capabilities(deviceInfo)) {
                return null
            }

            return deviceInfo
        }
        fun enumerate_raw_device(): DeviceInfo? {
            val deviceInfo = DeviceInfo().apply {
                device_type = AEDeviceType.AE_DEVTYPE_PCM
                device_name = "AudioTrack (RAW)"
                display_name = "AudioTrack (RAW)"
                display_name_extra = "Android IEC packer"
            }

            update_available_pcm_capabilities(deviceInfo)
            // Its Boolean result is not used, so this device is returned whether or not any
            // encoded format passed.
            update_available_raw_passthrough_capabilities(deviceInfo)

            return deviceInfo
        }

        /**
         * Each encoding is probed at 48000 Hz with raw = true, so the minimum buffer is not
         * doubled. The API gates match when each encoding constant appeared: AC3/E-AC3 in 21,
         * DTS/DTS-HD in 23, TrueHD in 25.
         */
        fun update_available_raw_passthrough_capabilities(info: DeviceInfo) : Boolean{
            var ac3Support = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                verify_sink_configuration(48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_AC3, true)
            ) {
                info.stream_types.add(DataType.STREAM_TYPE_AC3)
                ac3Support = true
                Log.e("Luwa", "固件支持AC3 Raw")
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                verify_sink_configuration(48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_E_AC3, true)
            ) {
                info.stream_types.add(DataType.STREAM_TYPE_EAC3)
                Log.e("Luwa", "固件支持EAC3 Raw")
                // This relies on the AC3 probe running first. When E-AC3 passes but AC3 failed,
                // passthrough_use_eac3 is set so AC3 can be sent through the E-AC3 sink.
                if (!ac3Support) {
                    info.passthrough_use_eac3 = true
                    Log.e("Luwa", "固件支持EAC3 Raw,但不支持ac3 raw。 使用eac3直出ac3")
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                verify_sink_configuration(48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_DTS, true)
            ) {
                info.stream_types.add(DataType.STREAM_TYPE_DTSHD_CORE)
                info.stream_types.add(DataType.STREAM_TYPE_DTS_1024)
                info.stream_types.add(DataType.STREAM_TYPE_DTS_2048)
                info.stream_types.add(DataType.STREAM_TYPE_DTS_512)
                Log.e("Luwa", "固件支持DTS ")
            }

            // HD formats are probed with a 7.1 channel mask rather than stereo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                verify_sink_configuration(
                    48000,
                    AudioFormat.CHANNEL_OUT_7POINT1_SURROUND,
                    AudioFormat.ENCODING_DTS_HD,
                    true
                )
            ) {
                info.stream_types.add(DataType.STREAM_TYPE_DTSHD)
                info.stream_types.add(DataType.STREAM_TYPE_DTSHD_MA)
                Log.e("Luwa", "固件支持DTSHD")
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 &&
                verify_sink_configuration(
                    48000,
                    AudioFormat.CHANNEL_OUT_7POINT1_SURROUND,
                    AudioFormat.ENCODING_DOLBY_TRUEHD,
                    true
                )
            ) {
                info.stream_types.add(DataType.STREAM_TYPE_TRUEHD)
                Log.e("Luwa", "固件支持TRUEHD Raw")
            }
            // True if stream_types holds any entry, counting entries that were present before this
            // call.
            return info.stream_types.isNotEmpty()
        }

        /**
         * A single stereo IEC61937 check at 48000 Hz gates everything. On success, stream_types is
         * cleared and refilled with AC3 and the DTS family, which discards any earlier entries. HD
         * formats are added only if 192000 is among the PCM rates and the matching 192000 Hz check
         * passes.
         */
        fun update_available_iec_passthrough_capabilities(info: DeviceInfo): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                verify_sink_configuration(48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_IEC61937)
            ) {
                val hasHdOutput = info.sample_rates.contains(192000)
                info.wants_iec_passthrought = true
                info.stream_types.clear()
                info.stream_types.addAll(
                    listOf(
                        DataType.STREAM_TYPE_AC3,
                        DataType.STREAM_TYPE_DTSHD_CORE,
                        DataType.STREAM_TYPE_DTS_1024,
                        DataType.STREAM_TYPE_DTS_2048,
                        DataType.STREAM_TYPE_DTS_512
                    )
                )
                Log.e("Luwa", "支持IEC PT 模式. 支持iec61937 输出  ac3和dts")

                // Example: the 48000 check passes, 192000 is listed, the stereo 192000 check
                // passes and the 7.1 check fails. The result is AC3, the four DTS types, EAC3 and
                // DTSHD, without DTSHD_MA or TRUEHD.
                if (hasHdOutput) {
                    if (verify_sink_configuration(192000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_IEC61937)) {
                        info.stream_types.addAll(
                            listOf(
                                DataType.STREAM_TYPE_EAC3,
                                DataType.STREAM_TYPE_DTSHD
                            )
                        )
                        Log.e("Luwa", "eac3, dtshd-hr via iec61937 supported")
                    }
                    if (verify_sink_configuration(192000, AudioFormat.CHANNEL_OUT_7POINT1_SURROUND, AudioFormat.ENCODING_IEC61937)) {
                        info.stream_types.addAll(
                            listOf(
                                DataType.STREAM_TYPE_DTSHD_MA,
                                DataType.STREAM_TYPE_TRUEHD
                            )
                        )
                        Log.e("Luwa", "dtshd-ma, true-hd via iec61937 supported")
                    }
                }
            }
            return info.stream_types.isNotEmpty()

        }


        /**
         * The native rate is added without any check. If float passes at the native rate, the
         * candidate rates are tested with float instead of 16-bit, so a rate counts only if it
         * works in the chosen format.
         */
        fun update_available_pcm_capabilities(info: DeviceInfo) {
            info.data_formats.add(AEDataFormat.AE_FMT_S16LE)
            val nativeS = AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_MUSIC);
            info.sample_rates.add(nativeS)

            var format = AudioFormat.ENCODING_PCM_16BIT

            if (verify_sink_configuration(nativeS, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_FLOAT)) {
                format = AudioFormat.ENCODING_PCM_FLOAT
                info.data_formats.add(AEDataFormat.AE_FMT_FLOAT)
                Log.e("Luwa", "支持float 格式")
            }

            val sample_rateToCheck = listOf(32000, 44100, 48000, 88200, 96000, 176400, 192000)
            for (sample_rate in sample_rateToCheck) {
                // is_supported only asks for a buffer size and never builds a track, so it is a
                // lighter check than verify_sink_configuration.
                if (is_supported(sample_rate, AudioFormat.CHANNEL_OUT_STEREO, format)) {
                    info.sample_rates.add(sample_rate)
                }
            }
        }

        /**
         * getMinBufferSize returns a negative error code for configurations it rejects, so any
         * positive size counts as support.
         */
        fun is_supported(samplingRate: Int, channels: Int, format: Int): Boolean {
            val minSize = AudioTrack.getMinBufferSize(samplingRate, channels, format)

            return minSize > 0
        }

        /**
         * The check has two stages: a positive minimum buffer size, then a real track that must
         * reach STATE_INITIALIZED. For example, a minimum of 4000 bytes becomes 8000 when raw is
         * false. The track is always released, but it is paused and flushed first only when it
         * initialized.
         */
        fun verify_sink_configuration(
            samplingRate: Int,
            channels: Int,
            format: Int,
            raw: Boolean = false
        ): Boolean {
            Log.e("Luwa", "检测sink配置${samplingRate} ${channels} ${format} ${raw}")
            var minSize: Int = AudioTrack.getMinBufferSize(samplingRate, channels, format)
            var result: Boolean = minSize > 0
            if (!raw)
                minSize *= 2 //non-raw configurations are checked with a doubled buffer
            if (result) {
                val at = create_audio_track(samplingRate, channels, format, minSize)
                result = at.state == AudioTrack.STATE_INITIALIZED
                if (result) {
                    at.pause()
                    at.flush()
                }
                at.release()
            }
            return result

        }

        /**
         * Builds a streaming, low-latency media track with a newly generated session id. A
         * stream-mode track created here starts stopped, so the caller must call play and, later,
         * release.
         */
        fun create_audio_track(
            samplingRate: Int,
            channels: Int,
            format: Int,
            bufferSize: Int
        )
                : AudioTrack {
            val audioAttrBuilder = AudioAttributes.Builder().apply {
                setFlags(AudioAttributes.FLAG_LOW_LATENCY)
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            }
            val audioAttr = audioAttrBuilder.build()

            val audioFormatBuilder = AudioFormat.Builder().apply {
                setChannelMask(channels)
                setEncoding(format)
                setSampleRate(samplingRate)
            }
            val audioFormat = audioFormatBuilder.build()
            val at = AudioTrack(
                audioAttr,
                audioFormat,
                bufferSize,
                AudioTrack.MODE_STREAM,
                AudioManager.AUDIO_SESSION_ID_GENERATE
            )
            // getLatency is looked up by reflection. Any exception, such as the method not being
            // found, is logged and latency stays "".
            try {
                latency = ""
                val m = AudioTrack::class.java.getMethod("getLatency")
                latency = m.invoke(at).toString()
            } catch (e: Exception) {
                Log.e("LuwaRawAudio", "getLatency 异常", e)
            }
            return at
        }



        /**
         * A null track gives false, because null never equals STATE_INITIALIZED.
         */
        fun is_initialized(at: AudioTrack?): Boolean {
            return at?.state == AudioTrack.STATE_INITIALIZED
        }
    }

    fun add_packet() {

    }

    /**
     * Throws NullPointerException when device_list has no IEC device. It uses the exact minimum
     * buffer without doubling, and it returns a started track that the caller owns and must
     * release.
     */
    @Throws(Exception::class)
    fun initialize_iec() : AudioTrack{
        // 初始化at
        val deviceInfo = LuwaRawAudio.get_iec_device()
        // The rate is whatever find_nearest_sample_rate returns for 48000 on the IEC device.
        var samplingRate = deviceInfo!!.find_nearest_sample_rate(48000)
        val channeltype = AudioFormat.CHANNEL_OUT_STEREO
        val streamtype = AudioFormat.ENCODING_IEC61937

        var minSize: Int = AudioTrack.getMinBufferSize(
            samplingRate,
            channeltype,
            streamtype
        )
        var at = create_audio_track(
            samplingRate,
            channeltype,
            streamtype,
            minSize
        )
        // Releases the track and throws if it did not reach STATE_INITIALIZED.
        if (!is_initialized(at)) {
            at.release()
            throw Exception("创建at失败")
        }
        at.play() //启动播放线程
        Log.e("Luwa", "at 状态:" + at.state + ", " + at.playState)
        return at
    }
    /**
     * Uses the IEC device's find_nearest_sample_rate when that device exists, otherwise the
     * requested rate unchanged. On failure it logs, releases the track and throws.
     */
    fun initialize_pcm(sampling_rate:Int = 48000) : AudioTrack {
        val deviceInfo = LuwaRawAudio.get_iec_device()
        LogUtil.etag(this, "初始化ac3.  device:${deviceInfo?.device_name}")
        //指定sample rate
        val samplingRate = if (deviceInfo != null) deviceInfo.find_nearest_sample_rate(sampling_rate) else sampling_rate
        LogUtil.etag(this, "初始化pcm3. 找到最接近的sample rate:$samplingRate. sampleRate:$sampling_rate")
        val channeltype = AudioFormat.CHANNEL_OUT_STEREO
        val streamtype = AudioFormat.ENCODING_PCM_16BIT
        var minSize: Int = AudioTrack.getMinBufferSize(
            samplingRate,
            AudioFormat.CHANNEL_OUT_STEREO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        val at = create_audio_track(
            samplingRate,
            channeltype,
            streamtype,
            minSize
        )
        if (!is_initialized(at)) {
            LogUtil.etag(this, "初始化pcm at 失败")
            at.release()
            throw Exception("创建at失败")
        }
        at.play() //启动播放线程
        LogUtil.etag(this, "at pcm 状态:" + at.state + ", " + at.playState)
        return at
    }
    /**
     * Unlike initialize_pcm, this throws NullPointerException when no raw device is listed.
     * Otherwise it builds a stereo AC3 track at the rate find_nearest_sample_rate gives, with the
     * minimum buffer.
     */
    fun initialize_ac3(sampling_rate:Int = 48000) : AudioTrack {
        val deviceInfo = LuwaRawAudio.get_raw_device()
        LogUtil.etag(this, "初始化ac3.  device:${deviceInfo?.device_name}")
        //指定sample rate
        val samplingRate = deviceInfo!!.find_nearest_sample_rate(sampling_rate)
        LogUtil.etag(this, "初始化ac3.  找到最接近的sample rate:$samplingRate")
        val channeltype = AudioFormat.CHANNEL_OUT_STEREO
        val streamtype = AudioFormat.ENCODING_AC3

        var minSize: Int = AudioTrack.getMinBufferSize(
            samplingRate,
            AudioFormat.CHANNEL_OUT_STEREO,
            AudioFormat.ENCODING_AC3
        )
        LogUtil.etag(this, "ac3  min buffer siez:$minSize")

        val at = create_audio_track(
            samplingRate,
            channeltype,
            streamtype,
            minSize
        )
        // The unusable track is released before throwing so it is not left open.
        if (!is_initialized(at)) {
            LogUtil.etag(this, "初始化ac3 at 失败")
            at.release()
            throw Exception("创建at失败")
        }
        at.play() //启动播放线程
        LogUtil.etag(this, "at 状态:" + at.state + ", " + at.playState)
        return at
    }

}
