/*
 * Runs the main screen: on creation it stores itself in the companion `ins`, inflates the layout,
 * starts the upgrade check and both data requests, and re-renders the fragment container whenever
 * `view_stack` reports a change. The home request fills `homeDataRespone`, emits `EvtHomeData` and
 * then opens the first topic tab through `chipMenu`. The back key pops `view_stack` while it holds
 * at least two entries; otherwise it shows the exit view with the list from
 * `/movie/movie/vodrandom`. D-pad keys pressed while `vod_title_big` has focus are redirected or
 * swallowed.
 */
package com.movie.androidtv

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.almedor.naga.Emitter
import com.almedor.naga.LineKeep
import com.almedor.naga.LogUtil
import com.almedor.naga.Luwa
import com.almedor.naga.LuwaRequest
import com.almedor.naga.Timer
import com.almedor.naga.Trace
import com.movie.BaseActivity
import com.movie.androidtv.entity.AppUpgradeBiz
import com.movie.androidtv.entity.BaseModel
import com.movie.androidtv.entity.Vod1
import com.movie.androidtv.response.HomeDataRespone
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.PageMainBinding

class PageMain : BaseActivity() {
    private lateinit var binding: PageMainBinding

    var homeDataRespone = HomeDataRespone()
    var view_stack = ViewStack()
    var t = Trace()

    /**
     * `getExitVodList` is called outside the launched block, so the exit list never depends on the
     * home result. Inside the block, `homeDataRespone` is assigned before the event fires and
     * before `open_tab_home` reads it. The `!!` throws if the conversion yields null.
     */
    fun load_data() {
        Luwa.instance.launch_on_ui {
            // The count goes into the request parameter map as a string value.
            val cnt_cfg = mapOf("topic_vod_cnt" to "10")
            val data = LuwaRequest.auth_get_ret_json_element("/movie/movie/home", cnt_cfg)
            homeDataRespone = BaseModel.to_ent(data, HomeDataRespone::class.java)!!
            Emitter.ebus.emit(EvtHomeData(this@PageMain))

            open_tab_home()
        }
        getExitVodList()
    }
    fun open_tab(tab: String) {
        binding.chipMenu.open(tab)
    }
    fun open_tab_home() {
        LogUtil.d("-----> PageMain open_tab_home called.")
        // With an empty `topic_cates` this gives "", so the route becomes
        // "PageTopicHome?topic_type="; a first topic_type of "movie" gives
        // "PageTopicHome?topic_type=movie".
        val tab = homeDataRespone.topic_cates.firstOrNull()?.topic_type ?: ""
        open_tab("PageTopicHome?topic_type=${tab}")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d("-----> PageMain onCreate")
        // Assigned before anything else in setup, so code reached from the later calls can already
        // find this activity through the companion.
        ins = this

        binding = PageMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        AppUpgradeBiz.check(this)
        load_data()
        ViewRoute.init()

        // After this subscription, each `e_change` emission redraws the current stack into
        // `fragmentContainer` through `render`.
        view_stack.e_change.on {
            render()
        }

        Timer.setTimeout(1000) {
            Luwa.instance.toast_debug("fragmentContainer请求焦点")
        }
    }
    fun clear_focus() {
        val root = window.decorView.findViewById<View>(android.R.id.content)

        // 清除焦点
        root.clearFocus()
    }

    fun render() {
        LineKeep.of(this).use {
            val r = this
            r.scope(binding.fragmentContainer) {
                // `view_stack` draws itself into `fragmentContainer`, using the scope opened on
                // `r`.
                view_stack.render(r)
            }
        }
    }

    fun initViews() {
    }

    private var exitTime: Long = 0
    private var fgs: Map<String, Fragment>? = null
    /**
     * Stays null until the vodrandom request completes, so a back press before then shows the exit
     * view without new data.
     */
    private var mExitVodList: List<Vod1>? = null
    private var exitRemindListener = ExitRemindListener()
    private fun showExitUi() {
    }
    /**
     * Only ACTION_DOWN is consumed for the handled keys; ACTION_UP and every other key fall
     * through to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        LogUtil.d("-----> PageMain dispatchKeyEvent, event:${event?.keyCode},${event?.action}")
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                // With three entries the back press pops one and is consumed; with one entry it
                // falls through to the exit view.
                if (view_stack.stack.size >= 2) {
                    view_stack.pop()
                    return true
                }

                val exitRemindView: ExitRemindView = findViewById(R.id.exit_view)
                // The view's list is only replaced when the fetched list has entries.
                if (mExitVodList != null && mExitVodList!!.isNotEmpty()) {
                    exitRemindView.setDataList(mExitVodList!!)
                }
                exitRemindView.setListener(exitRemindListener)
                exitRemindView.show(false)
                return true
            }
        } else if (event != null && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val vod_title_big = findViewById<View>(R.id.vod_title_big)
                if (vod_title_big.hasFocus()) {
                    vod_title_big.clearFocus()
                    binding.chipMenu.requestFocus()
                    return true
                }
            }
        } else if (event != null && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val vod_title_big = findViewById<View>(R.id.vod_title_big)
                // Consuming the event keeps focus on `vod_title_big` instead of letting it move
                // right.
                if (vod_title_big.hasFocus()) {
                    return true
                }
            }
        } else if (event != null && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val vod_title_big = findViewById<View>(R.id.vod_title_big)
                if (vod_title_big.hasFocus()) {
                    findViewById<View>(R.id.chip_row_box).requestFocus()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        LogUtil.vd(this, "onTouchEvent, ${event?.action}")
        return super.onTouchEvent(event)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        LogUtil.d("-----> PageMain onTrimMemory")
    }

    /**
     * 获取退出列表
     */
    private fun getExitVodList() {
        Luwa.instance.launch_on_ui {
            LuwaRequest.auth_get_ret_json_element("/movie/movie/vodrandom").let {
                // Overwrites `mExitVodList` with whatever `to_ents` returns, including null.
                mExitVodList = BaseModel.to_ents(it, Vod1::class.java)
            }
        }
    }

    inner class ExitRemindListener : ExitRemindView.AListener {
        override fun onVisibleChange(visible: Boolean) {}

        override fun onStayHereClick() {}

        override fun onNoSeeClick() {
            // `finish` closes the activity, and `System.exit(0)` then ends the whole process.
            finish()
            System.exit(0)
        }

        override fun onRemindImageClick(index: Int) {
        }

        override fun onBackToNormalViewMode() {
        }
    }

    companion object {
        var ins: PageMain? = null
    }
}
