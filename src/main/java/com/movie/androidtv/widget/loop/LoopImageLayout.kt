/*
 * A FrameLayout that owns a LoopImageController and drives it from a URL list. setDataSource
 * resets state and loads the first URL with Coil. Each successful load is handed to the controller
 * and posts the next step after LOOP_INTERVAL_MS on a main-thread handler. That step advances a
 * wrapping index and loads again, giving the cycle load, show, wait, next. mIsStopped and
 * mCurrImgUrl gate late results, so output from an outdated request or one that ends after
 * stopping is dropped.
 */
package com.movie.androidtv.widget.loop

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import coil.Coil
import coil.request.ImageRequest
import coil.target.Target

import com.almedor.naga.Luwa
import com.almedor.naga.ResolutionUtil

class LoopImageLayout : FrameLayout, ImageSwitch {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        // Both image views are attached as children as soon as the layout is constructed.
        initController()
    }

    private val TAG = "LoopImageLayout"

    /***********图片切换***********/
    private var mImgController: LoopImageController? = null

    private fun initController() {
        mImgController = LoopImageController(context)
        mImgController?.fillViewGroup(this)
    }

    /***********加载图片***********/
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * One Runnable is reposted for every step; removeCallbacksAndMessages(null) in clearAllState
     * and hide cancels any pending step.
     */
    private val mDelayAction: Runnable = DelayActionRunnable()

    /***********图片地址列表***********/
    private val mImgUrlList = ArrayList<String>()

    /***********当前图片地址***********/
    private var mCurrImgUrl: String? = null

    /***********当前图片列表位***********/
    private var mIndex: Int = 0

    /***********是否首次加载***********/
    private var mIsFirstLoad = true

    /***********是否停止轮播***********/
    private var mIsStopped = true

    /***********是否回调OnSwitchReady***********/
    private var hasCallback = false

    /**
     * Set true when a request is issued and false once its result is handled by the loop.
     */
    var mLoadStarted = false

    private fun loadImage(imgUrl: String?) {
        // Recorded before the request so the callbacks can compare it and ignore a request that
        // has been superseded.
        mCurrImgUrl = imgUrl
        mLoadStarted = true

        val request = ImageRequest.Builder(context)
            .data(mCurrImgUrl)
            .target(object : Target {
                /**
                 * 加载成功回调
                 *
                 * @param result 图片对象
                 */
                override fun onSuccess(result: Drawable) {
                    onResourceReady(imgUrl, result)
                }

                /**
                 * 加载失败回调
                 *
                 * @param error 错误图片
                 */
                override fun onError(error: Drawable?) {
                    // A failed image is skipped: the loop goes on to the next one.
                    if (!mIsStopped && mCurrImgUrl == imgUrl) {
                        // Posting the step moves on to the next index after the interval; with a
                        // single URL the step does nothing, so the loop ends there.
                        mLoadStarted = false
                        mHandler.postDelayed(mDelayAction, ImageSwitch.LOOP_INTERVAL_MS)
                    }
                }

                /**
                 * 开始加载回调
                 *
                 * @param placeholder 默认的占位图
                 */
                override fun onStart(placeholder: Drawable?) {}
            })
            .build()

        // Start the request.
        Coil.imageLoader(context).enqueue(request)
    }

    override fun getLooperView(): View {
        return this
    }

    override fun setDataSource(urlList: List<String>, bCallback: Boolean) {
        // An empty list returns right after the reset, leaving the loop stopped with nothing
        // queued.
        clearAllState()
        if (!urlList.isEmpty()) {
            mImgUrlList.addAll(urlList)
        } else {
            return
        }
        // Setting mIsFirstLoad makes the first image fade in place, and hasCallback decides
        // whether onSwitchReady fires. The queued block hides both views, then loads index 0,
        // which clearAllState set.
        if (mImgController != null) {
            mIsFirstLoad = true
            mIsStopped = false
            hasCallback = bCallback
            Luwa.instance.launch_on_ui {
                mImgController!!.nextAnimation()
                loadImage(mImgUrlList[mIndex])
            }
        }
    }

    /**
     * 重置状态
     */
    override fun clearAllState() {
        // Sets the stopped flag and changes the current URL, so any request still in flight fails
        // the checks in onResourceReady and onError. mIsFirstLoad is not reset here.
        mImgUrlList.clear()
        mIndex = 0
        mHandler.removeCallbacksAndMessages(null)
        mCurrImgUrl = ""
        mIsStopped = true
    }

    /**
     * 将view更改为比较大的view
     */
    fun setBigLayout() {
        val layoutParams = layoutParams
        // If the view has no layout params yet, only requestLayout runs.
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT

        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        requestLayout()

    }

    /**
     * 将view更改为默认trailer样式
     */
    fun setDefaultLayoutSize() {
        val layoutParams = layoutParams
        layoutParams?.width = ResolutionUtil.dp2px(650)

        layoutParams?.height = ResolutionUtil.dp2px(400)
        requestLayout()
    }

    /**
     * Acts only when stopped. After hide, mCurrImgUrl is the last requested URL, so it is fetched
     * again and, once loaded, cross-fades in and restarts the timer.
     */
    override fun startLoop() {
        if (mIsStopped) {
            mIsStopped = false
            loadImage(mCurrImgUrl)
        }
    }

    override fun loadUrl(url: String, bCallback: Boolean) {
        val urlList = ArrayList<String>()
        // An empty URL gives an empty list, which clears state and leaves the loop stopped.
        if (url.isNotEmpty()) {
            urlList.add(url)
        }
        setDataSource(urlList, bCallback)
    }

    fun onResourceReady(imageUrl: String?, drawable: Drawable?) {
        // A stopped loop drops the result and leaves mLoadStarted as it was; a result for another
        // URL is dropped after mLoadStarted is cleared.
        if (mIsStopped) {
            return
        }
        mLoadStarted = false
        if (mCurrImgUrl != imageUrl) {
            return
        }
        if (mImgController == null) {
            return
        }
        mImgController?.showImage(drawable, mIsFirstLoad)
        // Posted even for a single-image list, in which case the step loads nothing.
        mHandler.postDelayed(mDelayAction, ImageSwitch.LOOP_INTERVAL_MS)
        // Fires only for the first image after setDataSource, and only when that call asked for
        // the callback.
        if (mIsFirstLoad && hasCallback) {
            mImgSwitchViewListener?.onSwitchReady()
        }
        mIsFirstLoad = false
    }

    /**
     * 销毁后清空背景图
     */
    override fun onDetachedFromWindow() {
        // Stops the loop and cancels the pending step, then clears the top view's drawable by
        // showing null as a first image.
        clearAllState()
        if (mImgController != null) {
            mImgController!!.showImage(null, true)
            super.onDetachedFromWindow()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    /****************************回调**********************************/

    private var mImgSwitchViewListener: ImageSwitch.ImgSwitchListener? = null

    override fun setOnImgSwitchViewListener(listener: ImageSwitch.ImgSwitchListener) {
        mImgSwitchViewListener = listener
    }

    override fun show() {
        // Only fades the current view back in over 1000 ms; it does not restart the loop.
        mImgController?.fadeInCurrent()
    }

    override fun hide() {
        // Stopping first makes any load still in flight be dropped when it completes.
        mIsStopped = true
        mHandler.removeCallbacksAndMessages(null)
        mImgController?.fadeOutCurrent()
    }

    // Intentionally does nothing.
    fun clearPlaceholder(drawable: Drawable?) {

    }

    inner class DelayActionRunnable : Runnable {
        override fun run() {
            delayActionInvoke()
        }
    }

    /**
     * The index wraps. With three URLs and index 2, the step moves to index 3, resets it to 0 and
     * loads the first URL. A list of one or none loads nothing.
     */
    fun delayActionInvoke() {
        if (!mIsStopped) {
            if (mImgUrlList.size > 1) {
                mIndex++
                if (mIndex >= mImgUrlList.size) {
                    mIndex = 0
                }
                loadImage(mImgUrlList[mIndex])
            }
        }
    }
}
