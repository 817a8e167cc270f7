/*
 * Keeps two stacked, full-size image views and cross-fades between them: a new drawable goes into
 * whichever view is not on top, then the top view fades out while the other fades in and is
 * raised. Only one fade-in and one fade-out animator are tracked at a time, and starting a fade
 * cancels a running one that would fight it on the same view. fillViewGroup must attach both views
 * before anything can be seen. Both views start fully transparent, so nothing shows until the
 * first fade-in.
 */
package com.movie.androidtv.widget.loop

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.almedor.naga.LogUtil
import com.movie.androidtv.widget.SafeImageView
import com.movie.androidtvsm.R

class LoopImageController(context: Context) {
    private val firstImageView = SafeImageView(context)
    private val secondImageView = SafeImageView(context)
    /**
     * The view that is visible or becoming visible; executeAnimation swaps it to the other view.
     */
    private var currentTopImageView: ImageView
    private val TAG = "LoopImageController"

    init {
        firstImageView.tag = "firstImageView"
        firstImageView.setBackgroundResource(R.mipmap.img_test)
        firstImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        firstImageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Starts transparent so the view stays hidden until a fadeIn raises its alpha.
        firstImageView.alpha = 0f

        secondImageView.setBackgroundResource(R.mipmap.img_test)
        secondImageView.tag = "secondImageView"
        secondImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        secondImageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        secondImageView.alpha = 0f
        currentTopImageView = firstImageView
    }

    fun getCurrentTopImageView(): ImageView = currentTopImageView

    private fun getNextTopImageView(view: View): ImageView {
        // Identity check: any argument other than firstImageView yields firstImageView.
        return if (view === firstImageView) secondImageView else firstImageView
    }

    fun fillViewGroup(viewGroup: ViewGroup): Boolean {
        // A View can have only one parent, so nothing is added if either view is already attached.
        // The second view is added last and therefore starts drawn above the first.
        return if (firstImageView.parent == null && secondImageView.parent == null) {
            viewGroup.addView(firstImageView)
            viewGroup.addView(secondImageView)
            true
        } else {
            LogUtil.vd(this, "fillViewGroup: error")
            false
        }
    }

    /**
     * Changes only which view later fades and swaps target; alpha and drawing order are left as
     * they are.
     */
    fun setCurrentTopImageView(view: ImageView) {
        currentTopImageView = view
    }

    private var mFadeInAnimator: ObjectAnimator? = null
    private var mFadeOutAnimator: ObjectAnimator? = null

    /**
     * Cancels the tracked animators, then fades both views to transparent over 300 ms using each
     * view's own ViewPropertyAnimator, which is separate from the two ObjectAnimator fields.
     */
    fun nextAnimation() {
        mFadeInAnimator?.cancel()
        mFadeOutAnimator?.cancel()
        currentTopImageView.animate().setDuration(300).alpha(0f).start()
        val nextView = getNextTopImageView(currentTopImageView)
        nextView.animate().setDuration(300).alpha(0f).start()
    }

    fun fadeInCurrent(){
        fadeIn(currentTopImageView,false)
    }

    /**
     * Passes the short flag, so the current view fades out over 500 ms.
     */
    fun fadeOutCurrent(){
        fadeOut(currentTopImageView,true)
    }

    /**
     * A running fade-in on the same view is left alone, and one on another view is cancelled. A
     * running fade-out of this same view is cancelled so the two don't fight over alpha. The
     * fade-in always lasts 1000 ms.
     */
    private fun fadeIn(view: View, isShortDelay: Boolean) {
        mFadeInAnimator?.let {
            if (it.isRunning) {
                if (it.target === view) {
                    return
                }
                it.cancel()
                mFadeInAnimator = null
            }
        }

        mFadeOutAnimator?.let {
            if (it.isRunning) {
                if (it.target === view) {
                    it.cancel()
                    mFadeOutAnimator = null
                }
            }
        }

        // Starts from the current alpha, so a view interrupted at 0.4 rises from 0.4 to 1 rather
        // than jumping.
        mFadeInAnimator = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 1.0f).apply {
            interpolator = LinearInterpolator()
            duration = 1000L
            start()
        }
    }

    /**
     * Mirrors fadeIn: fades to 0 over 500 ms when isShortDelay, otherwise 1000 ms.
     */
    private fun fadeOut(view: View, isShortDelay: Boolean) {
        mFadeOutAnimator?.let {
            if (it.isRunning) {
                if (it.target === view) {
                    return
                }
                it.cancel()
                mFadeOutAnimator = null
            }
        }

        mFadeInAnimator?.let {
            if (it.isRunning) {
                if (it.target === view) {
                    it.cancel()
                    mFadeInAnimator = null
                }
            }
        }

        mFadeOutAnimator = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0.0f).apply {
            interpolator = LinearInterpolator()
            duration = if (isShortDelay) 500L else 1000L
            start()
        }
    }


    /**
     * Order matters: the old top fades out before the reference is swapped, then the new top fades
     * in and is brought to front so it covers the old one. For example, with the first view at
     * alpha 1 and the second holding a new drawable at 0, the first falls to 0 and the second
     * rises to 1, both over 1000 ms.
     */
    private fun executeAnimation(isShortDelay: Boolean) {
        fadeOut(currentTopImageView, false)
        currentTopImageView = getNextTopImageView(currentTopImageView)
        fadeIn(currentTopImageView, isShortDelay)
        currentTopImageView.bringToFront()
    }

    fun replaceTargetImageView(isShortDelay: Boolean) {
        executeAnimation(isShortDelay)
    }

    // Intentionally does nothing.
    fun clearPlaceholder(drawable: Drawable?) {

    }


    /**
     * When both views are empty, or isFirst is set, the drawable replaces the top view's image and
     * fades in with no swap; otherwise it goes into the hidden view and a cross-fade follows. If
     * setImageDrawable throws, the error is logged and the fade still runs.
     */
    fun showImage(drawable: Drawable?, isFirst: Boolean) {
        if (firstImageView.drawable == null && secondImageView.drawable == null || isFirst) {
            try {
                currentTopImageView.setImageDrawable(drawable)
            } catch (e: Exception) {
                LogUtil.e(TAG, e)
            }
            fadeIn(currentTopImageView, true)
        } else {
            val nextTopImageView = getNextTopImageView(currentTopImageView)
            try {
                nextTopImageView.setImageDrawable(drawable)
            } catch (e: Exception) {
                LogUtil.e(TAG, e)
            }
            replaceTargetImageView(false)
        }
    }

}
