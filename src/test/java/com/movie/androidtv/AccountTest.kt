/*
 * Drives the account flows end to end under Robolectric, from login and registration through the
 * user centre, password change, VIP purchase, recharge, favourites and history. Each test gets an
 * AppDriver, which starts the backend replacement and resets the app's static state. The test then
 * presses keys, clicks views and types on the on-screen keyboard, and checks screens, toasts and
 * the server's own answers. The private helpers sit on the driver: kb and menu turn text and menu
 * positions into presses, and until and its wrappers poll for results that arrive from other
 * threads. api queries the backend directly, so a test can confirm what the app did, and tearDown
 * stops that test's server.
 */
package com.movie.androidtv

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.almedor.naga.LocalStorage
import com.almedor.naga.Luwa
import com.almedor.naga.LuwaRequest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.movie.androidtv.entity.Ulog
import com.movie.androidtv.entity.User
import com.movie.androidtv.user.PageUserInfo
import com.movie.androidtvsm.R
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Login, register, user centre, password, VIP, recharge, favourites and history, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * JUnit builds a new instance for every test method, so each test has its own server and
     * freshly reset app state.
     */
    val d = AppDriver()

    @After
    fun tearDown() = d.stop()

    // types on the on-screen keyboard into the field (focused first when given)
    private fun kb(field: Int?, s: String) {
        // With a field given, it is focused first so the keyboard writes into it; with null, the
        // field that already has focus keeps receiving.
        field?.let { d.find(it)!!.requestFocus() }
        // Each character is found as a key label on screen, and its parent, the key cell, is
        // clicked. Settling after every press lets the field update before the next one. A
        // character with no key on screen fails here with a null pointer.
        s.forEach { (d.find_text("$it")!!.parent as View).performClick(); d.settle() }
    }

    // from the home tab: into the menu, then n quick presses (an entry opens 500 ms after the last)
    private fun menu(key: String, n: Int) {
        // DPAD_LEFT moves from the home page into the menu. The n-1 presses have 100 ms gaps,
        // shorter than the 500 ms delay, so only the entry reached last opens, inside the final
        // press's 600 ms. Starting from 电影, two UP presses reach the user row above 搜索, and six
        // DOWN presses reach 会员中心.
        d.key("DPAD_LEFT")
        repeat(n - 1) { d.key(key, 100) }
        d.key(key)
    }

    // after the start-up's own user load, which would otherwise answer last with the guest
    private fun register(account: String, pwd: String = "123456") {
        // The start-up user load must finish first, or its guest answer could overwrite the
        // account registered next.
        d.settle()
        d.register(account, pwd)
        // Registration completes asynchronously, and waiting for the name keeps later steps from
        // seeing the guest.
        until { User.login_user.user_name == account }
    }

    /**
     * Polls for up to 8 s of real time and returns the first answer that is neither null nor
     * false; otherwise it returns the last answer.
     */
    private fun <T> until(f: () -> T?): T? = d.until(f)

    /**
     * The result is true only when f answered true before the deadline.
     */
    private fun eventually(f: () -> Boolean) = assertTrue(until { f() } == true)
    /**
     * The text is passed as the assertion message, so a failure names the text that never
     * appeared.
     */
    private fun shows(s: String) = assertNotNull(s, until { d.find_text(s) })
    /**
     * Waits for the latest toast to equal s; on timeout the elvis reads the latest toast again, so
     * the failure shows what appeared instead.
     */
    private fun toast(s: String) = assertEquals(s, until { d.toast()?.takeIf { it == s } } ?: d.toast())

    /**
     * The path of the route on top of PageMain's view stack, such as PageSetting; PageMain must
     * already exist.
     */
    private fun route() = PageMain.ins!!.view_stack.stack.last().ri.path
    /**
     * Returns null when the top activity has no such view, so checks inside eventually can compare
     * without throwing.
     */
    private fun text(id: Int) = d.top.findViewById<TextView?>(id)?.text?.toString()
    /**
     * find searches the showing dialog first, so this reads the dialog's message.
     */
    private fun dialogText() = (d.find(R.id.desc) as TextView).text.toString()
    /**
     * A direct GET to the backend replacement that uses the app's HTTP client but none of its
     * screens. The token header carries the session and is empty for calls that need none. The
     * body is parsed as a JSON object, and use closes the response.
     */
    private fun api(path: String, token: String = ""): JsonObject = LuwaRequest.client.newCall(
        Request.Builder().url(d.server.base + path).header("token", token).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Test
    fun userRowOpensLoginWhoseRegisterFormCreatesTheAccountAndLogsIn() {
        d.start(PageMain::class.java)
        menu("DPAD_UP", 2)
        // For a guest, the user row opens PageLogin.
        assertTrue(d.top is PageLogin)
        d.click(R.id.btn_register)
        // The passwords differ, 12 and 13, so the app refuses before sending anything.
        kb(R.id.r_account, "BOB"); kb(R.id.r_pwd, "12"); kb(R.id.r_pwd_again, "13"); kb(R.id.r_register_code, "7")
        d.click(R.id.r_btn_register)
        toast("两次输入的密码不一致")
        d.find(R.id.r_pwd_again)!!.requestFocus()
        // One delete turns 13 into 1, and typing 2 makes it 12, so both passwords now match.
        d.click(R.id.btn_del)
        kb(null, "2")
        d.click(R.id.r_btn_register)
        // A successful registration finishes PageLogin, and PageMain then shows the new name.
        eventually { d.top is PageMain && text(R.id.user_name) == "BOB" }
    }

    @Test
    fun loginShowsTheServersRefusalAndChecksAnEmptyPasswordItself() {
        register("BOB", "12")
        // Only the local user is dropped, so PageLogin starts as a guest while the server still
        // holds BOB with password 12.
        User.login_user = User()
        d.start(PageLogin::class.java)
        kb(R.id.account, "BOB"); kb(R.id.pwd, "13")
        d.click(R.id.btn_login)
        toast("密码错误")
        // Clearing empties both fields, so the account is typed again and the password stays
        // empty.
        d.click(R.id.btn_clean_up)
        kb(R.id.account, "BOB")
        d.click(R.id.btn_login)
        // sent, md5("") would be refused as 密码错误
        toast("请输入密码")
        kb(R.id.pwd, "12")
        d.click(R.id.btn_login)
        // PageLogin was the only activity, so finishing it after a successful login empties the
        // driver's stack.
        eventually { !d.running }
        assertEquals("BOB", User.login_user.user_name)
        // The token the app stored must be the server's session for BOB.
        assertEquals("BOB", api("/movie/user/info", LocalStorage.get("token"))["data"].asJsonObject["user_name"].asString)
    }

    @Test
    fun aStoredTokenLogsTheUserBackInAtStartUp() {
        // Registers at the server directly, with the md5 of the password as the app would send it.
        // The returned token is then stored where the app reads it at start-up.
        val reg = api("/movie/user/account_register?account=BOB&pwd=${Luwa.md5("12")}&register_code=7")
        LocalStorage.set("token", reg["data"].asJsonObject["access_token"].asJsonObject["token"].asString)
        d.start(PageStartupActivity::class.java)
        // Start-up needs 2.5 s of real time for its work on other threads before the user is
        // shown.
        d.wait_real(2500)
        eventually { text(R.id.user_name) == "BOB" }
    }

    @Test
    fun userCentreShowsTheUserOpensItsPagesAndLogsOut() {
        register("BOB")
        d.start(PageMain::class.java)
        menu("DPAD_UP", 2)
        // A new account shows a balance of 0 and plain membership.
        listOf("账号: BOB", "账户余额: 0元", "普通会员", "当前版本:1.0.0").forEach { shows(it) }
        d.click(R.id.chip_my_setting)
        // Each chip pushes a route onto PageMain's stack, and BACK pops it before the next chip is
        // clicked.
        assertEquals("PageSetting", route())
        d.key("BACK")
        d.click(R.id.chip_recharge)
        assertEquals("PageRecharge", route())
        d.key("BACK")
        // The token is kept so the test can check afterwards that the server dropped the session.
        val token = LocalStorage.get("token")
        d.click(R.id.btn_logout)
        assertEquals("确定退出？", dialogText())
        d.click(R.id.btn_sure)
        // Confirming logs out, returns to the home topic and shows the guest prompt as the name.
        eventually { route() == "PageTopicHome?topic_type=电影" && text(R.id.user_name) == "请登录" }
        // The old token now resolves to user_id 0, so logout also ended the session on the server.
        assertEquals(0, api("/movie/user/info", token)["data"].asJsonObject["user_id"].asInt)

        // The second account opens the user page as an activity of its own, where logout goes to
        // PageLogin with no dialog to confirm.
        register("ANN")
        d.start(PageUserInfo::class.java)
        shows("账号: ANN")
        d.click(R.id.btn_logout)
        eventually { d.top is PageLogin }
        assertEquals(0, User.login_user.user_id)
    }

    @Test
    fun editPasswordFromSettingsIsCheckedByTheServerAndTheApp() {
        register("BOB", "12")
        d.start(PageMain::class.java)
        menu("DPAD_UP", 2)
        d.click(R.id.chip_my_setting)
        d.click(R.id.item_edit_pwd)
        // The old password 13 is wrong while the new ones match, so the server refuses.
        kb(R.id.old_Pwd, "13"); kb(R.id.new_pwd, "34"); kb(R.id.new_pwd2, "34")
        d.click(R.id.btn_save)
        toast("原密码错误")
        d.find(R.id.old_Pwd)!!.requestFocus()
        // Only the old-password field is cleared and the new ones stay, so the next save is
        // refused by the app itself.
        d.click(R.id.btn_clean_up)
        d.click(R.id.btn_save)
        toast("原密码不得为空")
        // Focus is still on the old-password field, so typing with null goes there.
        kb(null, "12")
        d.click(R.id.btn_save)
        toast("修改成功")
        // A successful save pops the edit page back to the settings route.
        assertEquals("PageSetting", route())
        // Code 0 from a login with the new password shows that the server stored it.
        assertEquals(0, api("/movie/user/account_login?account=BOB&pwd=${Luwa.md5("34")}")["code"].asInt)
    }

    @Test
    fun vipCardsShowServerPricesAndAPurchaseNeedsPoints() {
        register("BOB")
        d.start(PageMain::class.java)
        // drawn at once from the default prices, all 0, before vip_info answers: every card shows
        assertEquals(4, ViewVipCenter(d.top).findViewById<ViewGroup>(R.id.list_view2).childCount)
        // Six DOWN presses from 电影 reach 会员中心.
        menu("DPAD_DOWN", 6)
        // The annual card's 358 is shown per month as 358 / 12 = 29.833, printed with two decimals
        // as 29.83.
        listOf("VIP月卡", "28", "28.00元/月", "钻石年卡", "358", "29.83元/月").forEach { shows(it) }
        // The card view is kept so the same card can be clicked again after the refusal.
        val card = d.find_text("VIP月卡")!!.parent as View
        card.performClick(); d.settle()
        assertEquals("确定开通?", dialogText())
        d.click(R.id.btn_sure)
        toast("余额不足")
        // The server credits 100 points directly, so the second try at the 28 card can succeed.
        d.server.givePoints("BOB", 100)
        card.performClick(); d.settle()
        d.click(R.id.btn_sure)
        toast("开通成功")
        // The card runs one month from today.
        shows("当前登录账号：BOB      VIP  有效期至：${LocalDate.now().plusMonths(1)}")
        // 100 − 28 = 72 is left after the monthly card.
        shows("账户余额：72 元")
        d.click(R.id.recharge)
        assertEquals("PageRecharge", route())
    }

    @Test
    fun rechargeRefusesACardTheServerDoesNotHoldAndShowsTheServiceQrCode() {
        register("BOB")
        d.start(PageMain::class.java)
        menu("DPAD_UP", 2)
        d.click(R.id.chip_recharge)
        shows("客服微信: kefu_demo")
        // Reads the drawn QR image back by passing the bitmap's pixels to the zxing decoder. It
        // returns null while no bitmap is set or when nothing decodes.
        fun qr() = ((d.find(R.id.imageView5) as ImageView).drawable as? BitmapDrawable)?.bitmap?.let { b ->
            val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
            runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text }.getOrNull()
        }
        val link = "${d.server.base}/h5/kefu?user_name=BOB"
        // The image may arrive late, so the test polls until it decodes to the link; otherwise it
        // compares the last decode, so the failure is readable.
        assertEquals(link, until { qr()?.takeIf { it == link } } ?: qr())
        // d.text sends real key events rather than on-screen keyboard clicks. Card 8001 with
        // password 1234 is not held by the server.
        d.find(R.id.card_no)!!.requestFocus(); d.text("8001")
        d.find(R.id.card_pwd)!!.requestFocus(); d.text("1234")
        d.click(R.id.btn_recharge)
        assertEquals("确定充值?", dialogText())
        d.click(R.id.btn_sure)
        toast("卡号或密码错误")

        // In a fresh recharge activity, typing 8 and then DEL leaves the card field empty, and the
        // app refuses this before asking to confirm.
        d.start(PageRecharge::class.java)
        d.find(R.id.card_no)!!.requestFocus(); d.text("8"); d.key("DEL")
        d.click(R.id.btn_recharge)
        toast("请输入卡号")
    }

    @Test
    fun favouriteNeedsLoginTogglesAndIsListedInFavourites() {
        // As a guest on vod 1's detail, the favourite button leads to login.
        d.start(PageVodDetail::class.java, mapOf("vod_id" to "1"))
        d.click(R.id.fav_btn)
        assertTrue(d.top is PageLogin)
        d.key("BACK")
        // After BACK the detail is on top again, and the registration logs the user in behind it.
        register("BOB")
        d.click(R.id.fav_btn)
        eventually { text(R.id.fav) == "取消收藏" }
        d.start(PageMain::class.java)
        // Five DOWN presses from 电影 reach 收藏.
        menu("DPAD_DOWN", 5)
        shows("星河边境")
        (d.find_text("星河边境")!!.parent as View).performClick()
        eventually { d.top.intent.getStringExtra("vod_id") == "1" && text(R.id.fav) == "取消收藏" }
        d.click(R.id.fav_btn)
        eventually { text(R.id.fav) == "收 藏" }
    }

    @Test
    fun historyListsThePlayPositionResumesAndDeletesOnLongPress() {
        register("BOB")
        d.start(PageVodDetail::class.java, mapOf("vod_id" to "1"))
        // Vod 1 is made a favourite so the history list can later be seen to leave it out.
        d.click(R.id.fav_btn)
        eventually { text(R.id.fav) == "取消收藏" }
        d.start(PageVodDetail::class.java, mapOf("vod_id" to "7"))
        // Waits until the detail has its episodes loaded, then takes the second one.
        val episode = until { (d.top as PageVodDetail).vod.get_episodes().getOrNull(1) }!!
        // Records 125 s into episode 2 through the app's own UI launcher.
        Luwa.instance.launch_on_ui { Ulog.record(episode, 125) }
        eventually { Ulog.get_vod_episode_seek_sec(7, 2) == 125 }
        // Clearing the local map means the 125 read after opening the item must have been loaded
        // again, not left over.
        Ulog.vod_episode_seek_sec_map.clear()
        d.start(PageMain::class.java)
        menu("DPAD_DOWN", 4)
        // 125 s is shown as 02:05, that is 2 × 60 + 5.
        shows("观看至 02:05 第2集")
        val item = d.find_text("长安小吏")!!.parent as View
        item.performClick()
        eventually { d.top.intent.getStringExtra("vod_id") == "7" }
        assertEquals(125, Ulog.get_vod_episode_seek_sec(7, 2))
        d.key("BACK")
        // holding OK on the record
        item.requestFocus()
        // Held past the long-press timeout, so the item's long press asks to delete the record.
        d.hold("DPAD_CENTER")
        assertEquals("是否删除此观看记录", dialogText())
        d.click(R.id.btn_sure)
        toast("删除成功")
        // the refreshed list keeps to play records: the favourite is not listed
        shows("暂无数据")
    }
}
