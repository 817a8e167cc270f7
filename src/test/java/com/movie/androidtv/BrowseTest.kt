/*
 * Checks the browsing screens against the replacement's fixed data, covering the home menu and
 * topic rows, search, rank, topics, detail, the back and exit flow, and the older home layouts.
 * main enters through the start-up activity and waits in real time until PageMain is on top. open
 * switches PageMain's tab and gives the new page app time to load. The helpers read what is drawn:
 * text reads a view by id, texts collects the visible views with a given id in tree order, and
 * click_text clicks the parent of a text, which is its clickable item.
 */
package com.movie.androidtv

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.movie.androidtv.view.ChipMenuView
import com.movie.androidtv.widget.loop.LoopImageLayout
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
import org.robolectric.annotation.GraphicsMode
import stubserver.BackendServer
import java.io.File

// The browsing jobs, each driven from the start with keys and clicks on the replacement's data.
// NATIVE graphics measure text as RunApp does, so the same keys reach the same views.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseTest {
    /**
     * JUnit makes a new instance per test, so each test has its own server and reset app state.
     */
    val d = AppDriver()

    @After
    fun tearDown() = d.stop()

    private fun main(): PageMain {
        d.start(PageStartupActivity::class.java)
        // Start-up reaches PageMain only after real time has passed, and the cast fails if it has
        // not.
        d.wait_real(2500)
        return d.top as PageMain
    }

    private fun PageMain.open(path: String) {
        open_tab(path)
        // 600 ms of app time lets the new page load and lay out.
        d.settle(600)
    }
    /**
     * The route on top of PageMain's own view stack, such as PageTopicHome?topic_type=电影.
     */
    private fun PageMain.top_path() = view_stack.stack.last().ri.path
    private fun PageMain.page() = view_stack.stack.last().view!!
    private fun text(id: Int) = (d.find(id) as TextView).text.toString()
    private fun names(root: View) = texts(root, R.id.vod_name)
    /**
     * Collects in tree order and skips hidden subtrees, so the list follows the screen. A matching
     * id on a view that is not a TextView throws.
     */
    private fun texts(v: View, id: Int): List<String> = when {
        v.visibility != View.VISIBLE -> listOf()
        v.id == id -> listOf((v as TextView).text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), id) }
        else -> listOf()
    }
    // clicks the item that shows this text inside root
    private fun click_text(s: String, root: View) {
        (d.find_text(s, root)!!.parent as View).performClick()
        // 600 ms of app time lets the page the item opened load.
        d.settle(600)
    }

    @Test
    fun startOpensTheFirstTopicTypeWhoseTilesDriveTheHero() {
        val m = main()
        // One menu entry is made per topic type in the home data, between the fixed entries.
        assertEquals(listOf("搜索", "电影", "电视剧", "专题", "排行榜", "观看记录", "收藏", "会员中心"), m.findViewById<ChipMenuView>(R.id.chip_menu).menus.map { it.title })
        assertEquals("PageTopicHome?topic_type=电影", m.top_path())
        assertEquals("星河边境", text(R.id.vod_title_big))
        // Six vods followed by the trailing tile that opens more.
        assertEquals(listOf("星河边境", "长安小吏", "夏日晚风", "深蓝档案", "小熊探险队", "雾港疑云", "查看更多"), names(m.page()))
        // 300 ms more of app time before the hero's image loop is looked for.
        d.settle(300)
        assertNotNull(d.find(R.id.loop_image_layout))
        // out of the menu onto the big title, down into the row, right to the second tile
        d.keys("DPAD_LEFT", "DPAD_LEFT", "DPAD_RIGHT", "DPAD_DOWN", "DPAD_RIGHT")
        // The focused tile drives the hero's title and score.
        assertEquals("长安小吏", text(R.id.vod_title))
        assertEquals("豆瓣评分：8.6", text(R.id.vod_score))
        d.key("ENTER")
        // ENTER on the second tile opens vod 7's detail.
        assertEquals("7", (d.top as PageVodDetail).intent.getStringExtra("vod_id"))
        d.key("BACK")
        d.click(R.id.focusbox)
        assertEquals("热播推荐", text(R.id.page_title))
    }

    @Test
    fun aThirdTopicTypeInTheHomeDataGetsItsMenuEntry() {
        // Reads the replacement's data file relative to the working directory and adds a third
        // topic type. A second driver then serves the changed copy from a temporary file.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("topic_cates").add(JsonParser.parseString("""{"topic_type":"动漫","top_vod_id":13}"""))
        val f = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val d3 = AppDriver(BackendServer(dataFile = f).start())
        try {
            val m = d3.start(PageMain::class.java).top
            // The new type follows the existing two and comes before 专题.
            assertEquals(listOf("搜索", "电影", "电视剧", "动漫", "专题"), m.findViewById<ChipMenuView>(R.id.chip_menu).menus.map { it.title }.take(5))
        } finally {
            d3.stop()
        }
    }

    @Test
    fun theScreenshotLoopDropsAStaleImageAndGoesPastOneThatFails() {
        d.start(PageMain::class.java)
        // The loop is not attached to any page and is fed directly, so the test controls every
        // data source.
        val loop = LoopImageLayout(d.top)
        fun shown() = (0 until loop.childCount).any { (loop.getChildAt(it) as ImageView).drawable != null }
        // the list changes while the first image is on its way; the new one fails
        loop.setDataSource(listOf("${d.server.base}/img/loop_a.png"), false)
        // Runs just one posted task, so the first image has started loading when the list is
        // replaced.
        d.looper.runOneTask()
        loop.setDataSource(listOf("${d.server.base}/loop_none.png"), false)
        d.wait_real(1500)
        // The first list's image must not appear, and the new source fails.
        assertFalse(shown())
        loop.setDataSource(listOf("${d.server.base}/loop_none2.png", "${d.server.base}/img/loop_b.png"), false)
        d.wait_real(1000)
        // Real time lets the loads finish, then 5.1 s of app time lets the loop move past the
        // failed source to the image that loads.
        d.settle(5100)
        assertTrue(d.until { shown() } == true)
    }

    @Test
    fun menuOpensTheEntryFocusRestsOnAndSendsGatedEntriesToLogin() {
        val m = main()
        val menu = m.findViewById<ChipMenuView>(R.id.chip_menu)
        d.keys("DPAD_LEFT", "DPAD_LEFT")
        assertTrue(menu.hasFocus())
        // two quick moves: only the entry the focus rests on opens, 500 ms later
        d.key("DPAD_DOWN", 100)
        d.key("DPAD_DOWN", 100)
        // Right after the presses, the first home topic is still open.
        assertEquals("PageTopicHome?topic_type=电影", m.top_path())
        d.settle(500)
        // Two DOWN presses from 电影 rest on 专题, which opens as PageTopic.
        assertEquals("PageTopic", m.top_path())
        d.key("DPAD_UP", 100)
        // ENTER opens the entry at once, without the delay.
        d.key("ENTER")
        assertEquals("PageTopicHome?topic_type=电视剧", m.top_path())
        d.key("DPAD_RIGHT")
        assertFalse(menu.hasFocus())
        // From 电视剧, three DOWN presses reach 观看记录, which sends a guest to login.
        d.keys("DPAD_LEFT", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN")
        assertTrue(d.top is PageLogin)
        d.key("BACK")
        d.wait_real(1000) // PageLogin opens at most once a second
        // From 观看记录 at index 5, six UP presses give 5 − 6 = −1, the user row above 搜索.
        repeat(6) { d.key("DPAD_UP", 100) } // up to the user row
        d.settle(500)
        assertEquals(-1, menu.currentMenuIndex)
        assertTrue(d.top is PageLogin)
    }

    @Test
    fun searchKeyboardTypesDeletesAndClearsAndTheGridPagesAndOpens() {
        val m = main()
        m.open("PageSearch")
        val s = m.page() as ViewSearch
        val input = s.findViewById<TextView>(R.id.search_input)
        // The first page holds 15 of the 17 rows.
        assertEquals(15, s.pagel.rows.size)
        // This path goes into the on-screen keyboard, and the two ENTER presses type A and then G.
        d.keys("DPAD_LEFT", "DPAD_LEFT", "DPAD_RIGHT", "ENTER", "DPAD_DOWN", "ENTER")
        assertEquals("AG", input.text.toString())
        // Each typed letter is lower-cased between % wildcards, so AG becomes %a%g%.
        assertEquals("%a%g%", s.pagel.params["vod_en"])
        assertEquals(listOf("北港往事", "月光猫咖", "小熊探险队", "江湖夜雨", "深蓝档案", "长安小吏", "夏日晚风", "雾港疑云", "星河边境"), s.pagel.rows.map { it.vod_name })
        // This path reaches the delete key, and one press turns AG into A.
        d.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "ENTER")
        assertEquals("A", input.text.toString())
        d.keys("DPAD_LEFT", "ENTER")
        assertEquals("", input.text.toString())
        // With the keyword cleared, the first page again holds 15 of 17.
        assertEquals(listOf(15, 17), listOf(s.pagel.rows.size, s.pagel.pdata.total))
        // down into the grid: binding its last rows loads the second page
        d.key("DPAD_DOWN")
        // The second page adds the last 2 rows.
        assertEquals(17, s.pagel.rows.size)
        click_text("北港往事", s.findViewById<RecyclerView>(R.id.recycler_view))
        assertEquals("17", (d.top as PageVodDetail).intent.getStringExtra("vod_id"))
    }

    @Test
    fun searchWithAFilterAndAKeyword() {
        val m = main()
        m.open("PageSearch")
        val s = m.page() as ViewSearch
        // the rows are built again after each choice
        fun star_row() = d.find_text("演员", s)!!.parent as View
        fun star(name: String) = d.find_text(name, star_row()) as TextView
        // The colour of the chosen option in each filter row.
        val chosen = s.resources.getColor(R.color.c_016E2C)
        assertEquals(chosen, star("全部").currentTextColor)
        click_text("电影", s)
        click_text("苏晴", star_row())
        click_text("W", s)
        // Each choice adds a parameter: 电影 becomes type_id 1, the star is sent by name, and the W
        // key becomes %w%.
        assertEquals(mapOf("type_id" to "1", "vod_star" to "苏晴", "vod_en" to "%w%"), s.pagel.params)
        assertEquals(listOf("雾港疑云"), s.pagel.rows.map { it.vod_name })
        assertEquals(chosen, star("苏晴").currentTextColor)
    }

    @Test
    fun rankOrdersByWeeklyHitsAndATopicOpensItsVodsInRowsOfFive() {
        val m = main()
        m.open("PageRank")
        // Vods are ordered by weekly hits and numbered from 1.
        assertEquals(listOf("长安小吏", "深蓝档案", "星河边境", "月光猫咖"), names(m.page()).take(4))
        assertEquals(listOf("1", "2", "3", "4"), texts(m.page(), R.id.rank_no).take(4))
        assertEquals("8.6", text(R.id.score))
        m.open("PageTopic")
        click_text("热播推荐", m.page())
        val rows = d.top.findViewById<ViewGroup>(R.id.scrl_view_content)
        // Six vods in rows of five give rows of 5 and 1.
        assertEquals(listOf(5, 1), (0 until rows.childCount).map { (rows.getChildAt(it) as ViewGroup).childCount })
        assertEquals(listOf("小熊探险队", "深蓝档案", "长安小吏", "夏日晚风", "雾港疑云", "星河边境"), names(rows))
    }

    @Test
    fun detailShowsTheVodAndOpensRelatedVodsAndActors() {
        d.start(PageVodDetail::class.java, mapOf("vod_id" to "1"))
        assertEquals("星河边境", text(R.id.vod_title))
        // Area, year, genres and length are joined with the spacing the detail shows.
        assertEquals("大陆  /  2023  /  科幻  /  动作   128分钟   ", text(R.id.vod_cate))
        assertEquals("豆瓣评分：8.1", text(R.id.vod_score))
        assertEquals(View.VISIBLE, d.top.findViewById<View>(R.id.img_cover).visibility)
        assertEquals(listOf("正片"), texts(d.top.window.decorView, R.id.episodes_label))
        assertEquals(listOf("夏日晚风", "纸飞机", "雾港疑云", "午夜列车", "铁拳少年", "山海旅人"), names(d.top.findViewById(R.id.ll_rel_vods_box)))
        click_text("夏日晚风", d.top.window.decorView)
        assertEquals("夏日晚风", text(R.id.vod_title))
        // BACK returns to vod 1's detail, where the actor is clicked.
        d.key("BACK")
        click_text("苏晴", d.top.window.decorView)
        assertEquals("苏晴 晴晴", text(R.id.actor_name))
        // The actor page shows the count of 4 works.
        assertEquals("—  共4部  —", text(R.id.vod_cnt))
    }

    @Test
    fun backPopsTheRouteStackThenTheExitViewStaysOpensAVodOrEnds() {
        val m = main()
        // A logged-in user gets the user centre rather than login.
        d.register("browser1")
        m.open("PageUserCenter")
        d.click(R.id.chip_my_setting)
        // Settings was pushed over the user centre, and BACK pops just that one route.
        assertEquals(listOf("PageUserCenter", "PageSetting"), m.view_stack.stack.map { it.ri.path })
        d.key("BACK")
        assertEquals(listOf("PageUserCenter"), m.view_stack.stack.map { it.ri.path })
        m.open_tab_home()
        // BACK on the home tab opens the exit view with 6 items and focus on stay_here, instead of
        // leaving.
        d.key("BACK")
        assertEquals(6, (d.find(R.id.home_exit_list) as RecyclerView).adapter!!.itemCount)
        assertTrue(d.find(R.id.stay_here)!!.isFocused)
        // the topic row behind the view must not take the focus
        d.key("DPAD_RIGHT")
        assertTrue(d.find(R.id.exit_no_see)!!.isFocused)
        // LEFT goes back to stay_here, and ENTER closes the exit view.
        d.keys("DPAD_LEFT", "ENTER")
        assertNull(d.find(R.id.exit_view))
        d.keys("BACK", "DPAD_UP")
        // After BACK and UP the focus rests on an exit list item, and its shown name is the vod
        // that ENTER must open.
        val picked = names(d.top.window.decorView.findFocus())
        d.key("ENTER")
        assertEquals(picked, listOf(text(R.id.vod_title)))
        d.keys("BACK", "DPAD_DOWN", "DPAD_RIGHT")
        // This path reaches the choice that ends the app, and its System.exit throws
        // SecurityException from the driver's security manager.
        assertThrows(SecurityException::class.java) { d.key("ENTER") }
    }

    @Test
    fun olderHomesShowTheFirstTopicsHeroAndRows() {
        val m = main()
        // PageHome and MainActivity must both show the first topic's hero and the same three rows.
        m.open("PageHome")
        assertEquals("星河边境", text(R.id.vod_title))
        assertEquals(listOf("院线大片", "追剧时光", "动画乐园"), texts(m.page(), R.id.topic_name))
        d.start(MainActivity::class.java)
        assertEquals("星河边境", text(R.id.vod_title))
        assertEquals(listOf("院线大片", "追剧时光", "动画乐园"), texts(d.top.window.decorView, R.id.topic_name))
    }
}
