/*
 * Rewrites the DisplayMetrics of the application and activity resources so layout sizes follow a
 * fixed design width, and converts dp to pixels using the rewritten density.
 */
package com.almedor.naga

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.util.DisplayMetrics
import com.movie.androidtv.App

/**
 * Screen adaptation: layouts are drawn for a screen DESIGN_WIDTH_DP wide, so the density is set
 * to make the screen width exactly that many dp, whatever the device.
 */
class ResolutionUtil {
    companion object {
        const val DESIGN_WIDTH_DP = 960f

        fun setCustomDensity(activity: Activity?, application: Application?) {
            application?.resources?.let { update_resource_displayMetrics(it) }
            activity?.resources?.let { update_resource_displayMetrics(it) }
        }

        fun update_resource_displayMetrics(r: Resources): Resources {
            adapt(r.displayMetrics)
            return r
        }

        private fun adapt(m: DisplayMetrics) {
            // A 1920-pixel-wide screen gives 1920 / 960 = 2.0, so 1 dp is 2 px and densityDpi
            // becomes 160 * 2 = 320.
            val density = m.widthPixels / DESIGN_WIDTH_DP
            // A zero width is skipped, and metrics already at the target density return early, so
            // repeated calls change nothing.
            if (density <= 0f || m.density == density) return
            // font scale kept as the user set it
            m.scaledDensity = density * (m.scaledDensity / m.density)
            m.density = density
            m.densityDpi = (DisplayMetrics.DENSITY_DEFAULT * density).toInt()
        }

        fun dp2px(dp: Number): Int {
            // Reads the density from App.g_context's resources, so the result reflects adaptation
            // only if those resources were adapted.
            val density = App.g_context.resources.displayMetrics.density
            // Rounds to the nearest pixel: 1.3 dp at density 2.0 is 2.6, which gives 3.
            return Math.round(dp.toFloat() * density)
        }
    }
}
