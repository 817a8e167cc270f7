/*
 * Sends messages to android.util.Log under one fixed tag, adding the calling file and line in
 * front when Luwa reports a debug build. The tag variants put the given object before that
 * position, and e and etag pass an optional Throwable on to Log.e.
 */
package com.almedor.naga

import android.util.Log

class LogUtil {

    companion object {
        val TAG = "LogUtil"

        /**
         * This is read on every log call, because get_pos calls it each time.
         */
        public fun is_debug(): Boolean {
            return Luwa.instance.is_debug()
        }

        // file and line of the logging call site, only in debug builds
        public fun get_pos(): String {
            if (!is_debug()) return ""
            // The fixed frame index holds only when get_pos is called directly from one of the
            // logging methods here; any other caller gets a different frame.
            val s = Thread.currentThread().stackTrace[5]
            return "${s.fileName}#${s.lineNumber}"
        }

        public fun d(str: String) {
            Log.d(TAG, "${get_pos()}:$str")
        }

        public fun i(str: String) {
            Log.i(TAG, "${get_pos()}:$str")
        }

        public fun e(str: String, tr: Throwable? = null) {
            Log.e(TAG, "${get_pos()}:$str", tr)
        }

        public fun w(str: String) {
        }

        public fun dtag(tag: Any, str: String) {
            Log.d(TAG, "$tag ${get_pos()}:$str")
        }

        public fun itag(tag: Any, str: String) {
            Log.i(TAG, "$tag ${get_pos()}:$str")
        }

        public fun wtag(tag: Any, str: String) {
            Log.w(TAG, "$tag ${get_pos()}:$str")
        }

        public fun vd(classThis: Any, str: String) {
        }

        public fun vd(str: String) {
        }

        public fun etag(tag: Any, str: String, tr: Throwable? = null) {
            Log.e(TAG, "$tag ${get_pos()}:$str", tr)
        }

        /**
         * Prints every frame of the current thread to standard output rather than through Log,
         * whether or not the build is a debug build.
         */
        public fun printStackTrace() {
            val stackTraceElements = Thread.currentThread().stackTrace
            for (s in stackTraceElements) System.out.println(s)
        }
    }
}
