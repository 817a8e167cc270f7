/*
 * A test builds one driver, calls start, and then alternates actions such as key, text, click,
 * hold and register with settle. settle drains the main looper until the app's HTTP dispatcher has
 * been idle for five passes, and through follow it adds activities the app started and drops
 * finished ones. stack mirrors the activity back stack: top is its last entry, and running turns
 * false once every activity has finished. find and find_text search the showing dialog before the
 * activity, while until and wait_real poll in real time for results made off the main thread. The
 * companion's security manager turns the app's own exit calls into exceptions.
 */
package com.movie.androidtv

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.almedor.naga.Emitter
import com.almedor.naga.Luwa
import com.almedor.naga.LuwaRequest
import com.movie.androidtv.entity.Ulog
import com.movie.androidtv.entity.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer
import java.io.File
import java.time.Duration

/**
 * Runs the app under Robolectric as a user would: starts the backend replacement and points the
 * app at it, starts an activity, follows every activity the app starts or finishes, sends keys and
 * text to the screen on top, and lets the main looper and the network settle after each step.
 */
class AppDriver(val server: BackendServer = BackendServer().start()) {
    /**
     * Controllers in start order; the last one is the activity on screen.
     */
    val stack = mutableListOf<ActivityController<out Activity>>()
    /**
     * The main looper is paused, so posted work runs only when settle or an idle call drives it.
     */
    val looper = shadowOf(Looper.getMainLooper())

    init {
        // Every request from the app goes to the backend replacement.
        LuwaRequest.host = server.base
        // Robolectric keeps the app's classes, and so their static state, from one test to the
        // next: start each run as a fresh process would
        User.login_user = User()
        Emitter.ebus.items.clear()
        PageMain.ins = null
        Ulog.vod_episode_seek_sec_map.clear()
        Pages.last_login_ms = 0
        Luwa._loading_dlg = null
        // a TV has no touch screen: no window is ever in touch mode, so the first key moves focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    /**
     * Throws once the stack is empty, so callers check running when the app may have ended.
     */
    val top: Activity get() = stack.last().get()
    val running: Boolean get() = stack.isNotEmpty()

    fun start(cls: Class<out Activity>, extras: Map<String, String> = mapOf()): AppDriver {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        // setup takes the activity through create, start and resume and makes it visible.
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        settle()
        return this
    }

    // runs posted work and waits for requests in flight, then lets ms of app time pass
    fun settle(ms: Long = 0) {
        // Five passes in a row with no call running or queued, about 50 ms, count as quiet, and
        // any call in flight resets the count. The 8 s of real time caps a loop that never goes
        // quiet.
        var quiet = 0
        val end = System.currentTimeMillis() + 8000
        while (quiet < 5 && System.currentTimeMillis() < end) {
            looper.idle()
            follow()
            quiet = if (LuwaRequest.client.dispatcher.let { it.runningCallsCount() + it.queuedCallsCount() } == 0) quiet + 1 else 0
            Thread.sleep(10)
        }
        if (ms > 0) {
            // Advancing the looper's clock runs delayed posts due within ms, then settles again
            // for any requests they started. For example, key's default of 600 lets a 500 ms
            // delayed open fire.
            looper.idleFor(Duration.ofMillis(ms))
            settle()
        }
    }

    // waits real time for work on other threads (such as java.util.Timer) to reach the app
    fun wait_real(ms: Long) {
        // Settles between 50 ms sleeps, so results posted from other threads run soon after they
        // arrive.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            settle()
            Thread.sleep(50)
        }
    }

    // waits up to 8 s of real time for f to answer other than null or false, for work on other
    // threads (such as the update download); returns that answer, or f's last one
    fun <T> until(f: () -> T?): T? {
        val end = System.currentTimeMillis() + 8000
        // A non-null answer that is not false returns at once; otherwise the loop waits 50 ms of
        // real time while settling. False is rejected, so a Boolean f means waiting for true.
        while (System.currentTimeMillis() < end) f()?.takeIf { it != false }?.let { return it } ?: wait_real(50)
        // One last call after the deadline gives the caller a value to report.
        return f()
    }

    // opens activities the app started, drops the finished ones
    fun follow() {
        while (true) {
            // Drains every start the app requested since the last pass, and the activity below is
            // paused and stopped as on a device.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            stack.lastOrNull()?.pause()?.stop()
            stack.add(Robolectric.buildActivity(cls, intent).setup())
        }
        // Only the finished activity that was on top is paused and stopped before being destroyed,
        // since those below were already stopped. If a different activity is now on top, it is
        // restarted, started and resumed, as when a user returns to it.
        val done = stack.filter { it.get().isFinishing }
        if (done.isEmpty()) return
        val was_top = stack.last()
        stack.removeAll(done)
        done.forEach { if (it === was_top) it.pause().stop().destroy() else it.destroy() }
        if (stack.isNotEmpty() && stack.last() !== was_top) stack.last().restart().start().resume()
    }

    /**
     * Accepts names with or without the KEYCODE_ prefix, so DPAD_LEFT and KEYCODE_DPAD_LEFT mean
     * the same key. An unknown name fails at once.
     */
    private fun code(name: String): Int = KeyEvent.keyCodeFromString(if (name.startsWith("KEYCODE_")) name else "KEYCODE_$name")
        .also { require(it != KeyEvent.KEYCODE_UNKNOWN) { "unknown key $name" } }

    // down, held_ms of app time, up, then ms of app time
    fun key(name: String, ms: Long = 600, held_ms: Long = 0) {
        val code = code(name)
        dispatch(KeyEvent(KeyEvent.ACTION_DOWN, code))
        // With held_ms above 0, settling between down and up lets long-press timers fire; ms then
        // gives the app time after the release.
        if (held_ms > 0) settle(held_ms)
        dispatch(KeyEvent(KeyEvent.ACTION_UP, code))
        settle(ms)
    }

    // holds the key as a remote's OK is held: past the long-press timeout
    fun hold(name: String) = key(name, held_ms = ViewConfiguration.getLongPressTimeout() + 100L)

    fun keys(vararg names: String) = names.forEach { key(it) }

    // types text as key presses on the focused view
    fun text(s: String) {
        // The virtual keyboard map turns each character into down and up events. getEvents gives
        // null when it cannot map the text, and then nothing is sent.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(s.toCharArray())?.forEach { dispatch(it) }
        settle()
    }

    // through the window's input pipeline, as a remote's key arrives: the focused view, then the
    // activity, then focus navigation
    private fun dispatch(e: KeyEvent) {
        // A showing dialog takes keys before the activity under it.
        val root = (showing_dialog()?.window ?: top.window).decorView
        // keys reach only the window that has the focus, as on a device
        if (!root.hasWindowFocus()) {
            // The window is given focus and the looper is run, so views react to the focus before
            // the key arrives.
            root.viewRootImpl.windowFocusChanged(true)
            looper.idle()
        }
        // The key goes through the view root, so the focused view, the activity and the focus
        // search see it in device order.
        root.viewRootImpl.dispatchInputEvent(e)
    }

    /**
     * The shadow keeps dismissed dialogs in its list, so only the last one still showing counts.
     */
    fun showing_dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /**
     * The newest toast's text, or null when no toast has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * A text dump of the view tree that gives each view's class, id name, bounds, text and focus.
     * GONE branches are left out, and INVISIBLE ones are marked.
     */
    fun tree(v: View = top.window.decorView, indent: String = ""): String {
        if (v.visibility == View.GONE) return ""
        // An id with no resource entry prints as empty instead of throwing.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val flags = (if (v.isFocused && v.rootView.findFocus() === v) " *focused*" else "") + (if (v.visibility == View.INVISIBLE) " (invisible)" else "")
        val sb = StringBuilder("$indent${v.javaClass.simpleName} $id [${v.left},${v.top} ${v.width}x${v.height}]$text$flags\n")
        if (v is ViewGroup) for (i in 0 until v.childCount) sb.append(tree(v.getChildAt(i), "$indent  "))
        return sb.toString()
    }

    // screenshot of the top activity with its showing dialog drawn over it
    fun shot(f: File) {
        val root = top.window.decorView
        // Nothing can be drawn before layout has given the root a size.
        if (root.width == 0 || root.height == 0) return
        val b = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        root.draw(c)
        showing_dialog()?.window?.decorView?.let { d ->
            c.save()
            // The dialog is drawn centred over the activity.
            c.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
            d.draw(c)
            c.restore()
        }
        f.parentFile?.mkdirs()
        f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // the first shown view with this id, in the showing dialog or else the top activity
    fun find(id: Int, v: View = showing_dialog()?.window?.decorView ?: top.window.decorView): View? {
        // A view that is not VISIBLE hides its whole subtree, so ids under a hidden parent are not
        // found.
        if (v.visibility != View.VISIBLE) return null
        if (v.id == id) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(id, v.getChildAt(i))?.let { return it }
        return null
    }

    fun click(id: Int, ms: Long = 600) {
        // Fails with the id's resource name when no shown view carries it.
        checkNotNull(find(id)) { "no view ${top.resources.getResourceEntryName(id)} shown" }.performClick()
        settle(ms)
    }

    // makes an account through the app's own register call; the app is then logged in as it
    fun register(account: String, pwd: String = "123456") {
        // Runs the app's own register call through its UI launcher, with both password fields
        // equal and the code "invite"; settle then waits for the request.
        Luwa.instance.launch_on_ui { User.instance.account_register(account, pwd, pwd, "invite") }
        settle()
    }

    fun find_text(s: String, v: View = showing_dialog()?.window?.decorView ?: top.window.decorView): View? {
        if (v.visibility != View.VISIBLE) return null
        // Only an exact match of the whole text counts, so labels with prefixes or spacing need
        // the full string.
        if (v is TextView && v.text.toString() == s) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find_text(s, v.getChildAt(i))?.let { return it }
        return null
    }

    fun stop() {
        server.stop()
    }

    companion object {
        init {
            // The app ends itself with System.exit(0): from the app's code that throws here
            // instead, so a run or a test sees it and goes on.
            System.setSecurityManager(object : SecurityManager() {
                // Every other permission check is allowed, so installing the manager changes
                // nothing else.
                override fun checkPermission(perm: java.security.Permission) {}
                override fun checkExit(status: Int) {
                    // Only an exit with app frames outside this driver on the stack throws; any
                    // other exit goes ahead.
                    if (Thread.currentThread().stackTrace.any { it.className.startsWith("com.movie.") && !it.className.startsWith(AppDriver::class.java.name) }) {
                        throw SecurityException("System.exit($status)")
                    }
                }
            })
        }
    }

    // the device without a network; RunApp: -Dapp.offline=true
    fun offline() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    init {
        // This runs after the first init block, so when the property is set the driver starts each
        // run offline.
        if (System.getProperty("app.offline") == "true") offline()
    }
}
