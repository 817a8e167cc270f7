/*
 * Enumerates stream kinds; DeviceInfo keeps a list of them in stream_types, which
 * support_stream_type_ac3 searches for AC3.
 */
package com.movie.appwithcpp

enum class DataType {
        STREAM_TYPE_NULL,
        STREAM_TYPE_AC3,
        STREAM_TYPE_DTS_512,
        STREAM_TYPE_DTS_1024,
        STREAM_TYPE_DTS_2048,
        STREAM_TYPE_DTSHD,
        STREAM_TYPE_DTSHD_CORE,
        STREAM_TYPE_EAC3,
        STREAM_TYPE_MLP,
        STREAM_TYPE_TRUEHD,
        STREAM_TYPE_DTSHD_MA;
    }
