package com.movie.androidtv

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    val d = AppDriver()

    @After
    fun tearDown() = d.stop()

    @Test
    fun launcherOpensPageMainWithTopicTypesInTheMenu() {
        d.start(PageStartupActivity::class.java)
        d.wait_real(2500)
        val main = d.top as PageMain
        assertEquals(listOf("搜索", "电影", "电视剧", "专题", "排行榜", "观看记录", "收藏", "会员中心"), main.findViewById<com.movie.androidtv.view.ChipMenuView>(com.movie.androidtvsm.R.id.chip_menu).menus.map { it.title })
        assertNotNull(d.find_text("星河边境"))
    }
}
