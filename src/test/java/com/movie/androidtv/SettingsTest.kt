/*
 * Reaches PageMain's settings through the user centre as a logged-in user and checks each item.
 * These are the system info dialog, the cache-clean tip and toast, the privacy and user-rule web
 * pages, the update check, and the edit-password page. The upgrade test sets a newer version on
 * the backend replacement and follows the offered upgrade to the download toast.
 */
package com.movie.androidtv

import android.content.ContextWrapper
import android.os.Build
import android.webkit.WebView
import android.widget.TextView
import com.movie.androidtvsm.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    val d = AppDriver()

    @After
    fun tearDown() = d.stop()

    private fun until(shown: () -> Boolean) = d.until(shown)

    // logged in, PageMain's user centre, then its 设置
    private fun openSettings(): PageMain {
        // Logs in first; the caller must already have started PageMain, which is then taken from
        // the top.
        d.register("settings")
        val main = d.top as PageMain
        main.open_tab("PageUserCenter")
        d.settle()
        d.click(R.id.chip_my_setting)
        // The settings page is recognised by its version line.
        assertNotNull(d.find_text("当前版本:1.0.0"))
        return main
    }

    @Test
    fun settingsItemsOpenTheirDialogPagesAndTips() {
        d.start(PageMain::class.java)
        val main = openSettings()

        d.click(R.id.show_sys_info)
        val info = d.find(android.R.id.message) as TextView
        // The dialog lists the device's Build values, read here from the same fields.
        assertTrue(info.text.contains("主板:${Build.BOARD}\n") && info.text.contains("版本号:${Build.VERSION.SDK_INT}"))
        d.key("BACK")
        assertNull(d.showing_dialog())

        // the loading tip shows over the current activity (the host's clock runs on while its
        // animation plays), then the toast
        d.click(R.id.item_clean_cache)
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip is QMUITipDialog)
        // The tip's context wraps PageMain, so it showed over the activity that asked for it; by
        // the time of the toast it is closed.
        assertSame(main, (tip.context as ContextWrapper).baseContext)
        assertFalse(tip.isShowing)
        assertEquals("清理完成", d.toast())

        for ((item, title) in listOf(R.id.item_privacy to "隐私政策", R.id.item_user_rule to "用户协议")) {
            d.click(item)
            assertTrue(d.top is PageWebview)
            assertNotNull(d.find_text(title))
            // Both items load the same URL; only the title differs.
            assertEquals("http://www.baidu.com", shadowOf(d.top.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
            d.key("BACK")
            // Back returns to the same PageMain instance.
            assertSame(main, d.top)
        }

        d.click(R.id.item_check_update)
        until { d.toast() == "当前应用已是最新版本" }
        assertEquals("当前应用已是最新版本", d.toast())

        d.click(R.id.item_edit_pwd)
        // Edit password opens inside PageMain's own view stack, not as a new activity.
        assertEquals("PageEditPwd", main.view_stack.stack.last().ri.path)
        assertNotNull(d.find(R.id.btn_save))
    }

    @Test
    fun aNewerVersionOffersTheUpgradeAtStartAndFromSettingsAndDownloadsIt() {
        // 1.0.10 is newer than the app's 1.0.0 because parts compare as numbers, so the start
        // offers the upgrade.
        d.server.setUpgradeVersion("1.0.10")
        d.start(PageMain::class.java)
        until { d.showing_dialog() != null }
        for (s in listOf("发现新版本", "修复已知问题\n提升播放稳定性", "取消", "立即更新")) assertNotNull(s, d.find_text(s))
        // button2 is the dialog's negative button, 取消, and closes it.
        d.click(android.R.id.button2)
        assertNull(d.showing_dialog())

        openSettings()
        d.click(R.id.item_check_update)
        until { d.showing_dialog() != null }
        // button1, the positive 立即更新, starts the download, which reports 下载完成 as a toast.
        d.click(android.R.id.button1)
        until { d.toast() == "下载完成" }
        assertEquals("下载完成", d.toast())
    }
}
