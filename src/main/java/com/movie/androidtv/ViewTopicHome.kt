/*
 * A home page for one topic category, chosen by the topic_type parameter of its own route and
 * filled from PageMain.ins.homeDataRespone. The header shows the current top video with its title,
 * remarks, category, blurb and score, a screenshot strip posted after 300 ms, and a background
 * video posted after 2000 ms. Below the header are rows of topics, each with video tiles and a
 * trailing "more" tile. Focusing a tile switches once to a compact layout, cancels the pending
 * runnables, makes that video the top one and schedules a re-render after 500 ms. EvtHomeData from
 * the event bus re-renders the page, and detaching unsubscribes it.
 */
package com.movie.androidtv

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.almedor.naga.Emitter
import com.almedor.naga.LineKeep
import com.almedor.naga.LogUtil
import com.almedor.naga.Luwa
import com.almedor.naga.ResolutionUtil
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.entity.User
import com.movie.androidtv.entity.Vod
import com.movie.androidtv.response.HomeDataRespone
import com.movie.androidtv.response.TopicCate
import com.movie.androidtv.view.BackgroundVideoView
import com.movie.androidtv.view.ItemVodView
import com.movie.androidtv.widget.loop.LoopImageLayout
import com.movie.androidtvsm.databinding.ItemHomeTopicBinding
import com.movie.androidtvsm.databinding.ItemVodMoreBinding
import com.movie.androidtvsm.databinding.PageHomeBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ViewTopicHome : LinearLayout {
    var homeDataRespone = HomeDataRespone()
        set(value) {
            field = value
            set_top_vod(get_topic_cate().top_vod)
        }
    private var user: User = User()
    var first_focus = FirstFocus()
    var top_vod: Vod? = null
    /**
     * This is the number of topic rows built last; setSmallLayout divides the row container's
     * height by it.
     */
    var mTopicListSize : Int = 0
    /**
     * It starts at 0 and becomes 1 after the first render shortens the topic list.
     */
    var topicListIndex : Int = 0
    /**
     * Once true, the compact switch never runs again, and nothing shown resets it.
     */
    private var setSmallLayout = false
    var mBgMask : View? = null
    var mTitleBig: TextView? = null
    var mBigBtnLayout: TextView? = null
    var mChipVod : View? = null
    var mChipTopicsView: View? = null
    var mScrollView : View? = null
    var videoView : BackgroundVideoView? = null
    /**
     * This holds the last focused tile, so focusing the same tile again skips the reset and
     * re-render.
     */
    var mCurrentFocusView : View? = null
    val screenshotUrls = mutableListOf<String>()
    var mLoopImageLayout : LoopImageLayout? = null
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LogUtil.vd(this, "init, $this")
        // The handler is registered with this view as its group, so off_all_by_group in
        // onDetachedFromWindow removes it.
        Emitter.ebus.on(this) {
            if (it is EvtHomeData) {
                render()
            } else if (it is EvtShowVideo) {
                // This shows the video and hides the screenshot strip on the UI thread.
                Luwa.instance.launch_on_ui {
                    videoView?.visibility = View.VISIBLE
                    mLoopImageLayout?.visibility = View.INVISIBLE
                    mLoopImageLayout?.hide()
                }
            }
        }
        // The font is loaded before render is called, because render applies it to the big title.
        mTypeFace = Typeface.createFromAsset(
            resources.assets,
            "hanyiheiqi.ttf"
        )
        render()
    }

    fun get_param_topic_type(): String {
        // The route is looked up by this view, so during construction it falls back to the top
        // stack item's route.
        return PageMain.ins?.view_stack?.get_router_info_or_top(this)?.get_full_params()?.get("topic_type").toString()
    }
    fun get_topic_cate(): TopicCate {
        // Without PageMain.ins, a response or a matching category, this returns an empty
        // TopicCate.
        return PageMain.ins?.homeDataRespone?.topic_cates?.firstOrNull { it.topic_type == get_param_topic_type()} ?: TopicCate()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        LogUtil.vd(this, "onWindowVisibilityChanged,${visibility}, $this")
        // Becoming visible restarts the screenshot loop, while any other visibility hides the
        // strip and hides and pauses the video.
        if (visibility == View.VISIBLE) {
            mLoopImageLayout?.startLoop()
        } else {
            mLoopImageLayout?.hide()
            videoView?.visibility = View.INVISIBLE
            videoView?.pause()
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.vd(this, "onDetachedFromWindow," + "$this")
        Emitter.ebus.off_all_by_group(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        LogUtil.vd(this, "dispatchKeyEvent, ${event?.keyCode}, ${event?.action}")
        // Only key-up of DPAD_DOWN while the big title has focus is consumed; focus moves to the
        // scroll view.
        if (event?.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_UP) {
            if (mBigBtnLayout?.isFocused!!) {
                mScrollView?.requestFocus()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        LogUtil.vd(this, "onTouchEvent, ${event?.action}")
        return super.onTouchEvent(event)
    }

    /**
     * Before each post, the focus handler removes the earlier one, so rapid focus moves collapse
     * into a single re-render.
     */
    val opRunnable = Runnable {
        LineKeep.notify_render(this)
    }
    val playVideoRunnable = Runnable {
        // top_vod is read when the runnable fires, so it plays whichever video is top at that
        // moment.
        this@ViewTopicHome.videoView?.open_url(this@ViewTopicHome.top_vod?.vod_behind)
    }
    val loopImageRunnable = Runnable {
        // The URLs are checked again at run time, because a render may have cleared them since the
        // post.
        if (screenshotUrls.size > 0) {
            mLoopImageLayout?.visibility = View.VISIBLE
            mLoopImageLayout?.setDataSource(screenshotUrls, false)
        }
    }
    fun render() {
        LogUtil.vd(this, "render")
        LineKeep.of_view(this) {
            h(PageHomeBinding::inflate) { binding ->
                mScrollView = binding.scrollViewTest
                mChipTopicsView = binding.chipTopics
                mBgMask = binding.ivBgMask
                mTitleBig = binding.vodTitleBig
                // mTitleBig and mBigBtnLayout point at the same view, vodTitleBig.
                mBigBtnLayout = binding.vodTitleBig
                mLoopImageLayout = binding.loopImageLayout
                mChipVod = binding.chipVod
                // The response is copied only when it is non-null and not equal to this view's
                // own. The copy goes through the setter, which resets top_vod, so a focused video
                // survives re-renders until the response changes.
                if (this@ViewTopicHome.homeDataRespone != PageMain.ins?.homeDataRespone && PageMain.ins?.homeDataRespone != null) {
                    this@ViewTopicHome.homeDataRespone = PageMain.ins!!.homeDataRespone
                }
                binding.vodTitle.setTextDistinct(this@ViewTopicHome.top_vod?.vod_name)
                mTitleBig?.setTypeface(mTypeFace)
                mTitleBig?.setTextDistinct(this@ViewTopicHome.top_vod?.vod_name)
                // TextUtils.isEmpty treats null as empty, so a missing video or missing remarks
                // hides this block.
                binding.layoutTuijian.visibility = if (TextUtils.isEmpty(this@ViewTopicHome.top_vod?.vod_remarks)) View.INVISIBLE else View.VISIBLE
                binding.vodTitleRemark.setTextDistinct(this@ViewTopicHome.top_vod?.vod_remarks)
                binding.vodCate.setTextDistinct(this@ViewTopicHome.top_vod?.get_class_row())
                binding.vodDesc.setTextDistinct(this@ViewTopicHome.top_vod?.vod_blurb)
                binding.vodSd.visibility = if (TextUtils.isEmpty(this@ViewTopicHome.top_vod?.vod_sub)) View.INVISIBLE else View.VISIBLE
                binding.vodScore.setTextDistinct(this@ViewTopicHome.top_vod?.get_douban_score_label() ?: "")

                mBigBtnLayout!!.set_on_click_listener_and_set_focusable {
                    // The click opens whichever video is top when it is clicked.
                    this@ViewTopicHome.context?.let { context -> this@ViewTopicHome.top_vod?.let { vod -> vod.jump_detail_page(context) } }
                }
                // The list is emptied before it is refilled, so screenshots of the previous top
                // video don't carry over.
                this@ViewTopicHome.screenshotUrls.clear()
                this@ViewTopicHome.top_vod?.get_vod_pic_screenshots()?.let {
                    this@ViewTopicHome.screenshotUrls.addAll(it)
                }
                if (this@ViewTopicHome.screenshotUrls.size > 0) {
                    this@ViewTopicHome.postDelayed(this@ViewTopicHome.loopImageRunnable, 300)
                }
                videoView = binding.backgroundVideo
                // This posts unless vod_behind is exactly "". A null top_vod also passes the
                // check, and the runnable then hands null to open_url.
                if (this@ViewTopicHome.top_vod?.vod_behind != "") {
                    this@ViewTopicHome.postDelayed(this@ViewTopicHome.playVideoRunnable, 2000)
                }
                Luwa.instance.launch_on_ui {
                    LineKeep.of(binding.chipTopics).use {
                        val data = this@ViewTopicHome.get_topic_cate()
                        var topics = data.topics
                        // the first render only shows the first topic
                        if (this@ViewTopicHome.topicListIndex < 1 && topics.size > 1) {
                            topics = topics.subList(0,1)
                            this@ViewTopicHome.topicListIndex ++
                        }
                        // setSmallLayout uses this value as its divisor.
                        this@ViewTopicHome.mTopicListSize = topics.size

                        each(binding.chipTopics, topics) { topic, i ->
                            h(ItemHomeTopicBinding::inflate, topic.hashCode().toString()) { topicBinding ->
                                topicBinding.topicName.setTextDistinct(topic.topic_name)
                                val vodData = topic.vods
                                // trailing placeholder entry rendered as the "more" tile
                                val moreItem = Vod()
                                // The loop checks -1 to draw the "more" tile instead of a video
                                // tile.
                                moreItem.vod_id = -1
                                each(topicBinding.chipRowBox, vodData + listOf(moreItem)) { vod, j ->
                                    if (vod.vod_id == -1) {
                                        h(ItemVodMoreBinding::inflate, "more") { bindingMore ->
                                            bindingMore.focusbox.set_on_click_listener_and_set_focusable {
                                                Luwa.instance.launch_on_ui {
                                                    topic.jump_detail_page()
                                                }
                                            }
                                        }
                                        // This ends the sentinel's iteration so no video tile is
                                        // built for it.
                                        return@each
                                    }
                                    h (::ItemVodView, "" + vod.hashCode() + j) { vodItemView ->
                                        (vodItemView.layoutParams as LayoutParams).topMargin = ResolutionUtil.dp2px(20)
                                        vodItemView.setVod(vod)
                                        vodItemView.binding.root.set_on_click_listener_and_set_focusable {
                                            this@ViewTopicHome.context?.let {
                                                vod.jump_detail_page(it)
                                            }
                                        }
                                        vodItemView.binding.root.setOnFocusChangeListener { it, hasFocus ->
                                            if (hasFocus) {
                                                // This runs on every focus gain, but the flag inside
                                                // setSmallLayout makes it act only once.
                                                this@ViewTopicHome.setSmallLayout()
                                                if (this@ViewTopicHome.mCurrentFocusView == it) return@setOnFocusChangeListener
                                                this@ViewTopicHome.mCurrentFocusView= it
                                                this@ViewTopicHome.mLoopImageLayout?.hide()
                                                // These removals stop runnables queued for the
                                                // previous video from firing after the switch.
                                                this@ViewTopicHome.removeCallbacks(this@ViewTopicHome.opRunnable)
                                                this@ViewTopicHome.removeCallbacks(this@ViewTopicHome.loopImageRunnable)
                                                this@ViewTopicHome.removeCallbacks(this@ViewTopicHome.playVideoRunnable)
                                                binding.backgroundVideo.visibility = View.INVISIBLE
                                                binding.backgroundVideo.stopVideo()
                                                // The re-render 500 ms later shows this video in the
                                                // header and posts new screenshot and video
                                                // runnables for it.
                                                this@ViewTopicHome.top_vod = vod
                                                this@ViewTopicHome.postDelayed(this@ViewTopicHome.opRunnable, 500)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }

                }

            }
        }
    }
    fun setSmallLayout() {
        if (!this.setSmallLayout) {
            // The first call shows the compact video chip and mask and hides the big title, which
            // is also the button.
            this.mChipVod?.visibility = View.VISIBLE
            this.mBgMask?.visibility = View.VISIBLE
            this.mTitleBig?.visibility = View.INVISIBLE
            this.mBigBtnLayout?.visibility = View.INVISIBLE

            // The result is only logged. The height is divided as an integer before conversion, so
            // with a height of 650 and 2 rows the result is 325.0.
            var result = (this.mChipTopicsView?.height?.div(this.mTopicListSize))!!.toFloat()

            LogUtil.vd(this, "setDefaultLayout, mScrollView: y:${this.mScrollView?.y}, translationY:${this.mScrollView?.translationY}, result:$result")

            (this.mScrollView as TopicsScrollView).setSmall()
            LogUtil.vd(this, "setDefaultLayout, mScrollView: y:${this.mScrollView?.y}, translationY:${this.mScrollView?.translationY}")
            this.mLoopImageLayout?.setDefaultLayoutSize()
            this.videoView?.setSmall()
        }
        this.setSmallLayout = true
    }
    fun set_top_vod(vod : Vod?) {
        // This sets the video without re-rendering; the header changes only on the next render.
        top_vod = vod
    }
    private fun showExitUi() {
    }
    /**
     * The constructor assigns this from assets before the first render.
     */
    var mTypeFace : Typeface? = null
}
