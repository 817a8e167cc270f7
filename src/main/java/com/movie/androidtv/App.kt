/*
 * Application class holding global state in its companion: g_context, the instance assigned in
 * onCreate, and activity_stack, the live activities kept by lifecycle callbacks that
 * init_activity_cb registers. onCreate also makes the app the default uncaught-exception handler
 * while keeping the earlier one to chain to, applies ResolutionUtil density, starts Luwa, and then
 * has Luwa run User's login-info load on the UI. pop_activities_by_cnt finishes the newest entries
 * of activity_stack, and runOnUiThread posts a function to the main looper.
 */
package com.movie.androidtv

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.multidex.MultiDex

import com.almedor.naga.LogUtil
import com.almedor.naga.Luwa
import com.almedor.naga.ResolutionUtil
import com.movie.androidtv.entity.User

class App : Application(), Thread.UncaughtExceptionHandler {
    companion object {
        /**
         * lateinit, so reading it before App.onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var g_context: App

        /**
         * Ordered by the first lifecycle callback that sees each activity; contains checks keep
         * every activity in it at most once, and it leaves the list on destroy.
         */
        var activity_stack = mutableListOf<Activity>()

        fun runOnUiThread(fn: () -> Unit) {
            Handler(Looper.getMainLooper()).post(fn)
        }

        /**
         * Marks the last cnt entries: with 5 activities and cnt 2, only indexes 3 and 4 pass i >=
         * 3. A cnt of 0 or less marks none, and cnt at or above the size marks all. Finishing
         * happens in a second loop, so activity_stack is not walked while finish runs.
         */
        fun pop_activities_by_cnt(cnt: Int) {
            var to_pop = mutableListOf<Activity>()
            for ((i, activity) in activity_stack.withIndex()) {
                if (i >= activity_stack.size - cnt) {
                    to_pop.add(activity)
                }
            }
            for (activity in to_pop) {
                activity.finish()
            }
        }

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this);
    }

    override fun getResources(): Resources {
        return super.getResources()
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.d("-----> app onCreate")
        g_context = this

        // Must be read before setDefaultUncaughtExceptionHandler(this); read afterwards it would
        // be this App, and uncaughtException would call itself.
        defaultUncaught = Thread.getDefaultUncaughtExceptionHandler();
        // From here on, uncaught exceptions are logged by uncaughtException below, then handed on
        // to the earlier handler.
        Thread.setDefaultUncaughtExceptionHandler(this)

        ResolutionUtil.setCustomDensity(null, this)
        init_activity_cb()



        Luwa.instance.on_app_start_up()
        Luwa.instance.launch_on_ui {
            User.instance.load_login_info()
        }


    }

    private var defaultUncaught: Thread.UncaughtExceptionHandler? = null

    /**
     * With no earlier handler stored, the exception is only logged.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        LogUtil.etag(this, "默认异常处理", e)
        defaultUncaught?.uncaughtException(t, e)
    }

    fun init_activity_cb() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // The same add-if-absent check runs in created, started and resumed, so an activity
            // gets listed whichever of these callbacks reaches it first.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (!activity_stack.contains(activity)) {
                    activity_stack.add(activity)
                }

            }

            override fun onActivityStarted(activity: Activity) {
                if (!activity_stack.contains(activity)) {
                    activity_stack.add(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (!activity_stack.contains(activity)) {
                    activity_stack.add(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                activity_stack.remove(activity)
            }
        })
    }


    /**
     * Posts a task to the main looper that runs Looper.loop() nested inside it; when handling a
     * message throws, the exception is logged and the loop starts again, so it never reaches the
     * uncaught handler. The while loop has no exit.
     */
    fun install_exception_handler_on_loop() {
        Handler(Looper.getMainLooper()).post {
            while (true) {
                try {
                    LogUtil.d("-----> install_exception_handler_on_loop")
                    Looper.loop()
                } catch (e: Throwable) {
                    LogUtil.e("事件循环异常", e)
                }

            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LogUtil.d("-----> onLowMemory")
    }
}
