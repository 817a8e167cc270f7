/*
 * Change detector keyed by name, comparing with equals so callers can skip work when a key's value
 * is unchanged.
 */
package com.almedor.naga

/**
 * Remembers the last value seen under each key.
 */
class Trace {
    val values = mutableMapOf<String, Any?>()

    // true when v differs from the value last seen under key, or on the first call for key
    fun <T> changed(v: T, key: String): Boolean {
        // containsKey lets a stored null count as seen, so a first null reports a change and a
        // second one does not.
        if (values.containsKey(key) && values[key] == v) return false
        values[key] = v
        return true
    }
}
