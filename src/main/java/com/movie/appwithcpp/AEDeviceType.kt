package com.movie.appwithcpp

/**
 * No explicit values, so reordering entries changes each ordinal.
 */
enum class AEDeviceType {
    AE_DEVTYPE_PCM,
    AE_DEVTYPE_IEC958, //aka SPDIF
    AE_DEVTYPE_HDMI,
    AE_DEVTYPE_DP //display port
}
