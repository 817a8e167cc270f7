/*
 * Runs the app by hand rather than as a check. It reads its settings from system properties,
 * starts the chosen activity through AppDriver and plays each step in order. After every step it
 * reports the screen, and it stops early once the app has no activity left.
 */
package com.movie.androidtv

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (not part of the suite: its name does not end in Test). See README.md:
 *   mvn -q test -Dtest=RunApp [-Dapp.keys=DPAD_DOWN,ENTER,TEXT:abc,WAIT:2000,HOLD:DPAD_CENTER] [-Dapp.activity=PageVodDetail -Dapp.extras=vod_id=1]
 * Starts the backend replacement, then the app from PageStartupActivity (or app.activity with
 * app.extras), follows the activities it starts, sends each step to the screen on top and after
 * each step prints the view tree and writes a PNG to app.out (target/run-app).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @Test
    fun run() {
        // Emptied on every run, so screenshots from an earlier run do not mix in.
        val out = File(System.getProperty("app.out", "target/run-app")).apply { deleteRecursively(); mkdirs() }
        val name = System.getProperty("app.activity", "PageStartupActivity")
        // A name without a dot is taken from the app's package; asSubclass fails for a class that
        // is not an Activity.
        val cls = Class.forName(if (name.contains('.')) name else "com.movie.androidtv.$name").asSubclass(Activity::class.java)
        // Pieces without '=' are dropped, and a value keeps everything after its first '=':
        // "url=a=b" gives url to "a=b".
        val extras = System.getProperty("app.extras", "").split(',').filter { it.contains('=') }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        // An empty app.keys splits into one empty string, which the filter removes, so no steps
        // run.
        val steps = System.getProperty("app.keys", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val d = AppDriver()
        println("backend replacement at ${d.server.base}")
        try {
            d.start(cls, extras)
            // PageStartupActivity moves on after 2 s of real time
            if (cls == PageStartupActivity::class.java) d.wait_real(2500)
            report(d, out, "00-start")
            steps.forEachIndexed { i, step ->
                if (!d.running) return@forEachIndexed
                when {
                    step.startsWith("TEXT:") -> d.text(step.substring(5))
                    step.startsWith("WAIT:") -> d.settle(step.substring(5).toLong())
                    step.startsWith("HOLD:") -> d.hold(step.substring(5))
                    else -> d.key(step)
                }
                // Each file is named by step number and step, with other characters turned into
                // '_': step 3, TEXT:abc, writes 03-TEXT_abc.png.
                report(d, out, "%02d-%s".format(i + 1, step.replace(Regex("[^A-Za-z0-9_]"), "_")))
            }
        } catch (e: SecurityException) {
            println("== the app ended itself (${e.message})")
        } finally {
            d.stop()
        }
        println("screenshots in ${out.absolutePath}")
    }

    private fun report(d: AppDriver, out: File, name: String) {
        if (!d.running) {
            println("== $name: the app has no activity left")
            return
        }
        println("== $name: ${d.top.javaClass.simpleName}" + (d.toast()?.let { "   (latest toast: \"$it\")" } ?: ""))
        print(d.tree())
        // A dialog has its own window, so its tree is printed apart from the activity's.
        d.showing_dialog()?.let { println("-- dialog:"); print(d.tree(it.window!!.decorView)) }
        d.shot(File(out, "$name.png"))
    }
}
