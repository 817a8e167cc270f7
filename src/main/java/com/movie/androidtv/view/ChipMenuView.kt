/*
 * Shows a side menu for a TV screen, with a user row at index -1 followed by fixed and data-driven
 * entries, and opens the page of the highlighted entry. Home-data, login and logout events from
 * the shared bus rebuild or redraw it. D-pad keys move currentMenuIndex and redraw. Any redraw
 * that finds currentMenuIndex differing from selectedMenuIndex schedules runnable_clicked_menu 500
 * ms later, which commits the index and replaces the view stack with that entry's route. The
 * visible flag decides whether the mask, info box and titles show, and expandMenu is the one place
 * that sets it.
 */
package com.movie.androidtv.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import com.almedor.naga.Emitter
import com.almedor.naga.LineKeep
import com.almedor.naga.LogUtil
import com.almedor.naga.Luwa
import com.almedor.naga.aloadAny
import com.almedor.naga.setTextDistinct
import com.movie.androidtv.EvtHomeData
import com.movie.androidtv.PageMain
import com.movie.androidtv.RouterInfo
import com.movie.androidtv.entity.EvtUserLogin
import com.movie.androidtv.entity.EvtUserLogout
import com.movie.androidtv.entity.Type
import com.movie.androidtv.entity.User
import com.movie.androidtv.response.TopicCate
import com.movie.androidtvsm.R
import com.movie.androidtvsm.databinding.ChipMenuBinding
import com.movie.androidtvsm.databinding.ItemMenu2Binding

class ChipMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Not called anywhere in this class.
     */
    var on_change: (() -> Unit)? = null

    /**
     * True while the menu is expanded. Each render pushes it to the mask, info box and every menu
     * title.
     */
    var visible: Boolean = false

    /**
     * Entries are drawn in list order, and their positions are the values of currentMenuIndex. The
     * last three run must_login before their page is pushed.
     */
    var menus: MutableList<MenuItem> = mutableListOf(
        MenuItem("搜索", R.mipmap.icon_search, RouterInfo("PageSearch")),
        MenuItem("专题", R.mipmap.icon_topic, RouterInfo("PageTopic")),
        MenuItem("排行榜", R.mipmap.icon_rank, RouterInfo("PageRank")),
        MenuItem(
            "观看记录", R.mipmap.icon_history, RouterInfo("PageHistory"),
            preaction = { User.instance.must_login() }),
        MenuItem(
            "收藏", R.mipmap.icon_fav, RouterInfo("PageFav"),
            preaction = { User.instance.must_login() }),
        MenuItem(
            "会员中心", R.mipmap.icon_vip_center, RouterInfo("PageVipCenter"),
            preaction = { User.instance.must_login() })
    )

    /**
     * Pairs each entry's route path with its row binding. It is cleared and refilled on every
     * render.
     */
    var menus_instance: MutableList<MenuItemInstance> = mutableListOf<MenuItemInstance>()


    /**
     * Ranges from -1, the user row, to menus.size - 1. Key handling keeps it inside that range.
     */
    var currentMenuIndex = 0

    /**
     * Index last committed by runnable_clicked_menu. A difference from currentMenuIndex means an
     * open is pending.
     */
    var selectedMenuIndex = 0

    lateinit var runnable_clicked_menu: Runnable;

    init {

        setFocusable(true)

        // Registered with this view as the group, so onDetachedFromWindow can remove all of these
        // handlers at once.
        Emitter.ebus.on(this) {
            if (it is EvtHomeData) {
                val icons = mutableListOf(R.mipmap.icon_tv, R.mipmap.icon_movie)
                // Each new non-empty category goes in after the ones before it, so categories
                // follow the first entry and keep their order. Icons are taken from the end of the
                // list, so the first inserted gets icon_movie and the second gets icon_tv; later
                // ones get icon_movie too.
                var at = 1
                // If the page or its home data is null, nothing is inserted, but render still
                // runs.
                PageMain.ins?.homeDataRespone?.topic_cates?.forEach { v ->
                    val path = "PageTopicHome?topic_type=" + v.topic_type
                    // Skipping paths already present keeps repeated home-data events from adding
                    // duplicate entries.
                    if (v.topic_type.isEmpty() || menus.any { it.ri?.path == path }) {
                        return@forEach
                    }

                    // Topic categories are inserted after the first menu entry
                    menus.add(
                        at++,
                        MenuItem(
                            v.topic_type,
                            icons.removeLastOrNull() ?: R.mipmap.icon_movie,
                            RouterInfo(path = path)
                        )
                    )
                }
                render()
            } else if (it is EvtUserLogin) {
                render()
            } else if (it is EvtUserLogout) {
                render()
            }
        }

        // The first render runs with both indices at 0, so no open is scheduled. The indices move
        // to 1 only afterwards, ready for the first inserted category.
        expandMenu(false, true)
        currentMenuIndex = 1
        selectedMenuIndex = 1


        // Opens whichever entry is current when the delay ends. For example, from index 1,
        // pressing Up twice within 500 ms leaves -1, so only the login check and the user center
        // run.
        runnable_clicked_menu = Runnable {
            selectedMenuIndex = currentMenuIndex
            val menu_index = selectedMenuIndex
            if (menu_index > -1) {
                val menu = menus[menu_index];
                open_menu(menu)

            } else if (menu_index == -1) {
                Luwa.instance.launch_on_ui {
                    User.instance.must_login()
                    to_user_center()
                }
            }
        }

    }


    /**
     * Draws the header and one row per entry through LineKeep. Each row is keyed by its item's
     * hashCode string.
     */
    fun render() {

        LogUtil.d("-----> ChipMenuView render called. ${visible}")

        LineKeep.of(this).use_with_scope(this) {
            h(ChipMenuBinding::inflate) { binding ->

                AnimState.goc(binding.bgMask).visible = visible

                var user_name = User.instance.login_user.user_name
                // An empty user name is shown as a prompt to log in.
                user_name = if (user_name.length == 0) "请登录" else user_name;
                binding.userName.setTextDistinct(user_name)

                var user_portrait =
                    User.instance.login_user.user_portrait.let {
                        if (it == "") null
                        else it
                    }

                binding.userName.setSelected(currentMenuIndex == -1)


                // Every redraw after an index change restarts the 500 ms timer. Once the runnable
                // commits the index and open_menu redraws, the indices match and nothing further
                // is posted.
                if (currentMenuIndex != selectedMenuIndex) {
                    startRunnable()
                }

                val avavtar_bg = binding.menuIcon.getParent() as View
                // Only the user row, index -1, gets the focus background on the avatar.
                avavtar_bg.setBackgroundResource(if (currentMenuIndex == -1) R.drawable.avatar_focus else 0)


                AnimState.goc(binding.infoBox).visible = visible


                menus_instance.clear()
                scope(binding.menus) {
                    menus.forEachIndexed { index, v ->
                        h(
                            ItemMenu2Binding::inflate, v.hashCode().toString()
                        ) { binding ->
                            val is_active = index == currentMenuIndex
                            binding.menuIcon.aloadAny(v.icon_res)
                            binding.menuTitle.setTextDistinct(v.title)
                            binding.bgActive.visibility = if (is_active) View.VISIBLE else View.INVISIBLE

                            if (is_active) {
                                // Moves Android focus onto the highlighted row so it tracks
                                // currentMenuIndex.
                                binding.root.requestFocus()
                            }

                            AnimState.goc(binding.menuTitle).visible = visible

                            menus_instance.add(MenuItemInstance(v.ri!!.path, binding))
                        }
                    }
                }


            }
        }

    }


    /**
     * Clears the view stack, pushes the path and redraws. The category argument is not read.
     */
    fun open_topic_cate(cate: TopicCate, path: String) {
        PageMain.ins?.view_stack?.clear_then_push(RouterInfo(path))
        render()
    }

    fun open_cate(cate: Type, path: String) {
        PageMain.ins?.view_stack?.clear_then_push(RouterInfo(path))
        render()
    }

    /**
     * Runs preaction first, so must_login happens before the page is pushed. The redraw then shows
     * the new state.
     */
    fun open_menu(menu: MenuItem) {
        Luwa.instance.launch_on_ui {
            menu.preaction?.invoke()
            PageMain.ins?.view_stack?.clear_then_push(menu.ri!!)
            render()
        }
    }

    /**
     * Asks LineKeep to redraw instead of calling render directly.
     */
    fun to_user_center() {
        Luwa.instance.toast_debug("跳个人中心");
        PageMain.ins?.view_stack?.clear_then_push(RouterInfo("PageUserCenter"))
        LineKeep.notify_render(this)
    }


    fun open(path: String) {
        PageMain.ins?.view_stack?.clear_then_push(RouterInfo(path))
        LineKeep.notify_render(this)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes every bus handler registered in init with this view as the group.
        Emitter.ebus.off_all_by_group(this)
    }


    /**
     * Removing the callback before posting debounces repeated presses and moves. Only the last one
     * within 500 ms fires.
     */
    fun startRunnable() {
        removeCallbacks(runnable_clicked_menu)
        postDelayed(runnable_clicked_menu, 500)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        LogUtil.d("-----> ChipMenuView onFocusChanged, gainFocus:${gainFocus}, direction:${direction}")
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        LogUtil.vd(this, "dispatchKeyEvent, event:${event?.keyCode},${event?.action}")


        if (event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {

                    // Stops at -1, the user row. Expanding with update redraws, which schedules
                    // the open if the index changed.
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (currentMenuIndex > -1) {
                            currentMenuIndex--
                        }

                        expandMenu(true, true)
                        return true
                    }
                    // Stops at the last entry, menus.size - 1.
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (currentMenuIndex < menus.size - 1) {
                            currentMenuIndex++
                        }

                        expandMenu(true, true)
                        return true
                    }

                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        this.requestFocus()

                        return true
                    }

                    // Leaving to the right drops focus and collapses the menu.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        this.clearFocus()

                        expandMenu(false, true)
                        return true
                    }

                    // Opens the current entry after the same 500 ms delay.
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        startRunnable()

                        return true
                    }

                    else -> {

                    }
                }

                // Keys with no case above go on to the default dispatch, so Back and the others
                // reach the activity.
                return super.dispatchKeyEvent(event)
            } else if (event.action == KeyEvent.ACTION_UP) {
                // Consuming the release of Left and Up keeps it from reaching other views, and it
                // expands the menu if it is collapsed.
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (!visible) {
                        expandMenu(true, true)
                    }
                    return true
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Without update the flag changes but nothing is redrawn until the next render.
     */
    fun expandMenu(show: Boolean, update: Boolean = false) {
        visible = show
        if (update) {
            render()
        }
    }


}
