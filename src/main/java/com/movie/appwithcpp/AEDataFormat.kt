package com.movie.appwithcpp

enum class AEDataFormat(val value: Int) {
    /**
     * Read value, not ordinal: INVALID has ordinal 0 but value -1, so ordinals run one above the
     * values here.
     */
    AE_FMT_INVALID(-1),
    /**Unsigned 8 bit integers */
    AE_FMT_U8(0),
    /**big endian 16 bit integers*/
    AE_FMT_S16BE(1),
    AE_FMT_S16LE(2), // little endian
    AE_FMT_S16NE(3), //native endian
    AE_FMT_S32BE(4),
    AE_FMT_S32LE(5),
    AE_FMT_S32NE(6),

    /*
* 24 bit samples in 4 bytes
*/
    AE_FMT_S24BE4(7),
    AE_FMT_S24LE4(8),
    AE_FMT_S24NE4(9),
    AE_FMT_S24NE4MSB(10),
    /*
* 24 bit samples packed in 3 bytes
*/
    AE_FMT_S24BE3(11),
    AE_FMT_S24LE3(12),
    AE_FMT_S24NE3(13),
    AE_FMT_DOUBLE(14), // 64 bit double, native endian
    AE_FMT_FLOAT(15), // 32 bit float, native endian
    AE_FMT_RAW(16),

    /*Planar audio*/
    AE_FMT_U8P(17),
    AE_FMT_S16NEP(18),
    AE_FMT_S32NEP(19),
    AE_FMT_S24NE4P(20),
    AE_FMT_S24NE4MSBP(21),
    AE_FMT_S24NE3P(22),
    AE_FMT_DOUBLEP(23),
    AE_FMT_FLOATP(24),
    AE_FMT_MAX(25);
}
