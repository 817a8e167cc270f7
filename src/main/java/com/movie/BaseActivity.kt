/*
 * Base activity that calls ResolutionUtil.setCustomDensity with the application object on creation
 * and again on every resume, and passes every getResources result through
 * ResolutionUtil.update_resource_displayMetrics, so subclasses read resources adjusted by that
 * helper. init_focus_effect is opt-in: a subclass calls it to log each focus change within its
 * content view.
 */
package com.movie

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity

import com.almedor.naga.LogUtil
import com.almedor.naga.ResolutionUtil
import com.almedor.naga.Timer
import com.movie.androidtv.App

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // App.g_context is assigned in App.onCreate, which Android runs before any activity is
        // created, so the lateinit is set here.
        ResolutionUtil.setCustomDensity(this, App.g_context)
        Timer.setTimeout(10) {

        }

    }

    open fun init_focus_effect() {
        findViewById<View>(android.R.id.content).getViewTreeObserver().addOnGlobalFocusChangeListener(object: ViewTreeObserver.OnGlobalFocusChangeListener {
            override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                LogUtil.e("focus 变化事件 " + newFocus + " " + oldFocus)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        ResolutionUtil.setCustomDensity(this, App.g_context)
    }


    override fun getResources(): Resources {
        return ResolutionUtil.update_resource_displayMetrics(super.getResources())
    }


}
