/*
 * Opens every activity declared in the manifest, and every route of ViewRoute.lib inside PageMain,
 * and waits for each to show its expected ids and text prefixes. A test fails when its list drifts
 * from what the app declares. Two more tests check that Back from PageMainTest ends the app, and
 * that an offline start shows the network view whose OK ends it.
 */
package com.movie.androidtv

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.movie.androidtvsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Every Activity of the manifest and every route page of ViewRoute opens and shows its views
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * A new instance, and so a new driver, for each test; tearDown stops it.
     */
    val d = AppDriver()

    @After
    fun tearDown() = d.stop()

    // a view with this id, or a text that starts with this string, shows under v
    private fun shows(v: View, what: Any): Boolean = v.visibility == View.VISIBLE &&
        (v.id == what || what is String && (v as? TextView)?.text?.startsWith(what) == true ||
            v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), what) })

    // each item shows under root
    private fun assertShows(root: View, vararg what: Any) {
        // Waits until all items show, since pages fill in after opening; the assertions after it
        // then name any missing item and print the tree.
        d.until { what.all { shows(root, it) } }
        what.forEach { assertTrue("$it in\n${d.tree(root)}", shows(root, it)) }
    }

    @Test
    fun everyActivityOfTheManifestOpensAndShowsItsViews() {
        d.register("screens")
        // Each row holds the activity, its extras and what it must show.
        val screens = listOf<Triple<Class<out android.app.Activity>, Map<String, String>, Array<Any>>>(
            Triple(PageStartupActivity::class.java, mapOf(), arrayOf(R.id.loading, R.id.imageView3)),
            Triple(PageMain::class.java, mapOf(), arrayOf(R.id.chip_menu, "星河边境")),
            Triple(PageVodDetail::class.java, mapOf("vod_id" to "2"), arrayOf("雾港疑云", R.id.ll_expisodes_box)),
            Triple(PagePlay::class.java, mapOf("vod_id" to "2", "episode_index_from_1" to "1"), arrayOf(R.id.video_view)),
            Triple(PageLogin::class.java, mapOf(), arrayOf("账号登录", R.id.account, R.id.key_board_grid_view)),
            Triple(PageActor::class.java, mapOf("actor_name" to "林远"), arrayOf(R.id.actor_name, "性别: 男")),
            Triple(PageTopicDetail::class.java, mapOf("topic_id" to "1"), arrayOf("热播推荐")),
            Triple(PageWebview::class.java, mapOf("title" to "用户协议", "url" to "${d.server.base}/h5/kefu"), arrayOf("用户协议", R.id.webview)),
            Triple(PageRecharge::class.java, mapOf(), arrayOf(R.id.card_no, R.id.btn_recharge)),
            Triple(PageUnregister::class.java, mapOf(), arrayOf("注销账号（注销后数据无法恢复）")),
            Triple(PageRoute::class.java, mapOf("path" to "PageTopic"), arrayOf("热播推荐")),
            Triple(MainActivity::class.java, mapOf(), arrayOf(R.id.rl_img_cover, R.id.chip_topics)),
            Triple(com.movie.androidtv.user.PageUserInfo::class.java, mapOf(), arrayOf("账号: screens")),
            Triple(com.movie.androidtv.user.PagePrivacy::class.java, mapOf(), arrayOf("隐私政策\n\n本应用只收集")),
            Triple(com.movie.androidtv.test.MainActivityTest::class.java, mapOf(), arrayOf(R.id.background_video, "视频大窗")),
            Triple(com.movie.androidtv.test.PageMainTest::class.java, mapOf(), arrayOf(R.id.chip_menu)),
            Triple(com.movie.androidtv.test.VideoActivityTest02::class.java, mapOf(), arrayOf(R.id.video_view, "切换大小")),
            Triple(com.movie.androidtv.test.VideoViewTest01::class.java, mapOf(), arrayOf(R.id.videoView)),
        )
        val app = RuntimeEnvironment.getApplication()
        val manifest = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        // Compares as sets, so an activity added to the manifest without a row here, or a row for
        // an undeclared one, fails the test.
        assertEquals(manifest.toSet(), screens.map { it.first.name }.toSet())
        for ((cls, extras, what) in screens) {
            d.start(cls, extras)
            // Takes the last activity of this class on the driver's stack rather than the top one,
            // since a started activity may already have opened another above it.
            val root = d.stack.last { it.get().javaClass == cls }.get().window.decorView
            assertShows(root, *what)
        }
    }

    @Test
    fun everyRoutePageRendersInPageMain() {
        d.register("routes")
        d.start(PageMain::class.java)
        val main = d.top as PageMain
        // Keys are route paths, optionally with a query that becomes page parameters.
        val pages = mapOf<String, Array<Any>>(
            "PageTopicHome?topic_type=电视剧" to arrayOf("长安小吏", "古装武侠"),
            "PageHome" to arrayOf(R.id.rl_img_cover, R.id.chip_topics),
            "PageSearch" to arrayOf(R.id.search_input, "电视剧"),
            "PageTopic" to arrayOf("专题", "热播推荐"),
            "PageRank" to arrayOf("影视排行榜", "长安小吏"),
            "PageHistory" to arrayOf("历史记录", "暂无数据"),
            "PageFav" to arrayOf("我的收藏", "暂无数据"),
            "PageVipCenter" to arrayOf("会员中心", "VIP月卡"),
            "PageUserCenter" to arrayOf("账号: routes", "当前版本:1.0.0"),
            "PageRecharge" to arrayOf("充值中心", R.id.btn_recharge),
            "PageSetting" to arrayOf("设置", "当前版本:1.0.0"),
            "PageEditPwd" to arrayOf(R.id.old_Pwd, R.id.btn_save),
            "PageActor" to arrayOf("范冰冰 ", "—  共2部  —"),
        )
        // The query is stripped before comparing, so every key of ViewRoute.lib needs exactly one
        // row here.
        assertEquals(ViewRoute.lib.keys, pages.keys.map { it.substringBefore('?') }.toSet())
        for ((path, what) in pages) {
            main.open_tab(path)
            d.settle(600)
            // The last entry of view_stack is taken as the page just opened, after 600 ms of
            // settling.
            val page = main.view_stack.stack.last().view!!
            assertEquals(View.VISIBLE, page.visibility)
            assertShows(page, *what)
        }
    }

    @Test
    fun backLeavesAScreenWhoseMenuHoldsTheFocus() {
        d.start(com.movie.androidtv.test.PageMainTest::class.java)
        d.key("BACK")
        // The menu holds focus at start, and Back from there finishes the only activity.
        assertFalse(d.running)
    }

    @Test
    fun withoutNetworkTheStartShowsNetworkViewWhoseOkEndsTheApp() {
        // Set before start, so the start screen finds no network.
        d.offline()
        d.start(PageStartupActivity::class.java)
        // Offline, the loading view and the image are not there at all.
        assertNull(d.find(R.id.loading))
        assertNull(d.find(R.id.imageView3))
        assertNotNull(d.find_text("网络连接失败，请检查网络设置"))
        d.wait_real(2100)
        // Past the 2 s after which PageStartupActivity moves on when online, it still stays on the
        // start screen.
        assertTrue(d.top is PageStartupActivity)
        // The OK button ends the app, which surfaces as a SecurityException and leaves the
        // activity finishing.
        assertThrows(SecurityException::class.java) { d.click(R.id.btn_ok) }
        assertTrue(d.top.isFinishing)
    }
}
