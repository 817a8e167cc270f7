/*
 * Version ordering, the splitting of a Vod's play fields into groups and episodes, route query
 * parsing, dotted JSON paths and PageLoader paging are each checked directly on their types. Only
 * the paging test needs the backend replacement that an AppDriver runs.
 */
package com.movie.androidtv

import com.almedor.naga.PageLoader
import com.google.gson.JsonParser
import com.movie.androidtv.entity.BaseModel
import com.movie.androidtv.entity.Version
import com.movie.androidtv.entity.Vod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The rules the screens rest on, without a screen
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun versionsCompareByNumberPartByPart() {
        fun v(s: String) = Version.parse(s)
        // Parts compare as numbers, so 10 beats 9, where text order would not.
        assertTrue(v("1.0.10") > v("1.0.9"))
        // Versions of different lengths compare part by part from the left: 2 > 1 settles it
        // before the missing third part matters.
        assertTrue(v("2.0") > v("1.9.9"))
        assertTrue(v("1.1") > v("1.0.5"))
        assertTrue(v("1.0.0") <= v("1.0.0"))
        assertTrue(v("1.0.0") < v("1.0.1"))
        // A fourth part still counts.
        assertTrue(v("1.0.0.2") > v("1.0.0.1"))
    }

    @Test
    fun playGroupsComeFromPlayFromWithTheirEpisodesAndServers() {
        // a note with fewer parts than sources
        val jo = JsonParser.parseString("""{"vod_id":5,"vod_play_from":"hd${'$'}${'$'}${'$'}super_vip","vod_play_server":"s1${'$'}${'$'}${'$'}s2",
            "vod_play_note":"","vod_play_url":"第1集${'$'}u1#第2集${'$'}u2${'$'}${'$'}${'$'}u3",
            "vod_playerd":{"super_vip":{"from":"super_vip","show":"超画质"}}}""")
        val vod = BaseModel.to_ent(jo, Vod::class.java).apply { fromJSON(jo) }
        val (hd, sv) = vod.play_group_vos
        assertEquals(listOf("hd", "super_vip"), vod.play_group_vos.map { it.from })
        assertEquals(listOf("s1", "s2"), vod.play_group_vos.map { it.server })
        // hd has no vod_playerd entry and shows its from name; super_vip takes 超画质 from
        // vod_playerd.
        assertEquals("hd", hd.serverVo.show)
        // Each group's server object points back to its own group.
        assertSame(hd, hd.serverVo.vod_group_vo)
        assertEquals("超画质", sv.serverVo.show)
        assertEquals(listOf("第1集" to "u1", "第2集" to "u2"), hd.episodes.map { it.title to it.url })
        // u3 carries no title of its own yet still comes out as 第1集, its place in its group.
        assertEquals(listOf("第1集" to "u3"), sv.episodes.map { it.title to it.url })
        // The index is counted from 1.
        assertEquals(2, hd.episodes[1].get_episode_index_from_1())
        assertSame(hd.episodes[0], vod.get_first_episode())
        assertSame(sv, vod.get_super_vip_group_vo())
        assertTrue(vod.down_group_vos.isEmpty())
    }

    @Test
    fun routeParametersAndJsonPaths() {
        val ri = RouterInfo("PageTopicHome?topic_type=电影&x=1", mapOf("x" to "2"))
        assertEquals("PageTopicHome", ri.get_pure_path())
        // Path parameters come only from the query part of the path.
        assertEquals(mapOf("topic_type" to "电影", "x" to "1"), ri.get_params_on_path())
        // The map given to RouterInfo wins over the path: x=1 on the path becomes 2.
        assertEquals(mapOf("topic_type" to "电影", "x" to "2"), ri.get_full_params())
        // An empty value is kept as an empty string, not dropped.
        assertEquals(mapOf("topic_type" to ""), RouterInfo("PageTopicHome?topic_type=").get_params_on_path())

        val je = JsonParser.parseString("""{"a":[{"b":1},{"b":"x","c":{"d":true}}]}""")
        // Numeric parts of the path index into arrays: a.0.b is the b of the first element.
        assertEquals(1, BaseModel.get_int(je, "a.0.b"))
        assertEquals("x", BaseModel.get_str(je, "a.1.b"))
        assertTrue(BaseModel.get_bool(je, "a.1.c.d"))
    }

    @Test
    fun pageLoaderPagesUntilTheTotalRetriesAFailedPageAndDropsRowsOnAFailedRefresh() = runBlocking {
        // The driver runs the backend replacement that PageLoader's requests reach; finally stops
        // it even when an assertion fails.
        val d = AppDriver()
        try {
            val pl = PageLoader("/movie/movie/search", mapOf(), Vod::class.java, false).apply { page_size = 4 }
            pl.load(null)
            assertEquals(4, pl.rows.size)
            // 4 rows of the 17 the search holds, so more pages remain.
            assertFalse(pl.pdata.data_complete)
            // a next page that fails is asked for again
            pl.url = "/movie/movie/none"
            // assertThrows takes a plain block, so the suspending load_more runs inside its own
            // runBlocking.
            assertThrows(Exception::class.java) { runBlocking { pl.load_more() } }
            pl.url = "/movie/movie/search"
            repeat(5) { pl.load_more() }
            // The failed request did not advance the page. 17 rows at 4 a page make 5 pages
            // (4+4+4+4+1), fetched in order with no row twice, and the fifth load_more, after the
            // last page, adds nothing.
            assertEquals((17 downTo 1).toList(), pl.rows.map { it.vod_id })
            assertTrue(pl.pdata.data_complete)
            assertEquals(5, pl.pdata.page)

            pl.refresh(mapOf("type_id" to "3"))
            // A refresh with a filter replaces the rows instead of adding to them.
            assertTrue(pl.rows.isNotEmpty() && pl.rows.all { it.type_id == 3 })
            pl.url = "/movie/movie/none"
            assertThrows(Exception::class.java) { runBlocking { pl.refresh(null) } }
            // A refresh that fails still drops the old rows.
            assertTrue(pl.is_empty())
        } finally {
            d.stop()
        }
    }
}
