/*
 * Parses a dotted version string into major, minor, patch and build numbers, and compares two
 * versions field by field.
 */
package com.movie.androidtv.entity

class Version {
    var major = 0
    var minor = 0
    var patch = 0
    var build = 0
    var version = ""
    /**
     * Compares one field at a time and returns the first non-zero difference. For example, 1.2.10
     * against 1.2.9 gives 10-9=1, so it is greater.
     */
    operator fun compareTo(b: Version): Int {
        var ret = major - b.major
        if (ret != 0) {
            return ret
        }
        ret = minor - b.minor
        if (ret != 0) {
            return ret
        }
        ret = patch - b.patch
        return if (ret != 0) {
            ret
        } else build - b.build
    }

    companion object {
        fun parse(version: String): Version {
            val v = version.split(".")
            val ret = Version()
            ret.major = v.getOrNull(0)?.toIntOrNull() ?: 0
            ret.minor = v.getOrNull(1)?.toIntOrNull() ?: 0
            ret.patch = v.getOrNull(2)?.toIntOrNull() ?: 0
            ret.build = v.getOrNull(3)?.toIntOrNull() ?: 0
            ret.version = version
            return ret
        }
    }
}
