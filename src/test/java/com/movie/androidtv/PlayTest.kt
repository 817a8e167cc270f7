/*
 * Drives the player screen as a viewer would. Each test logs in, opens the detail page of vod 7
 * and sends remote keys until PagePlay plays. It then checks the IjkVideoView's player (data
 * source, speed, audio offsets, passthrough flag), which panels are found and what LocalStorage
 * holds. Time is moved on with settle, so pauses, seeks and panel timeouts are checked at known
 * milliseconds. The last test checks PageMain's looping background video instead, preparing it by
 * hand.
 */
package com.movie.androidtv

import android.media.AudioFormat
import android.media.MediaPlayer
import android.widget.Switch
import android.widget.TextView
import android.widget.VideoView
import com.almedor.naga.LocalStorage
import com.almedor.naga.Luwa
import com.movie.androidtvsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView

@RunWith(RobolectricTestRunner::class)
class PlayTest {
    /**
     * JUnit makes a new PlayTest for every test method, so each test gets its own driver, and
     * tearDown stops it after each one.
     */
    val d = AppDriver()

    @After
    fun tearDown() = d.stop()

    /**
     * A getter, so every read looks the view up again on whatever activity is on top; after a
     * login reload or an episode change it yields the current player, not the first one.
     */
    val vv get() = d.top.findViewById<IjkVideoView>(R.id.video_view)
    /**
     * A view counts as shown when the driver finds it by id at all; a null from find means it is
     * absent.
     */
    fun shown(id: Int) = d.find(id) != null

    // logged in, Enter on the vod's first episode (Right moves to a later one) opens PagePlay
    fun play(vararg to_episode: String) {
        d.start(PageVodDetail::class.java, mapOf("vod_id" to "7"))
        d.register("viewer")
        // the detail page focuses its first episode 100 ms after it shows
        d.settle(600)
        // The episode keys go before ENTER: play() plays the first episode and play("DPAD_RIGHT")
        // the second, which is why those tests expect /hd/2.mp4.
        d.keys(*to_episode, "ENTER")
    }

    @Test
    fun episodeOfTheDetailPlaysItsRealUrlUnderItsTitle() {
        play("DPAD_RIGHT")
        assertEquals("${d.server.base}/media/7/hd/2.mp4", vv.ijkMediaPlayer.dataSource)
        // By the time play() returns, playback has begun and the buffering indicator is gone.
        assertTrue(vv.isPlaying && !shown(R.id.buffering_indicator))
        d.key("DPAD_DOWN")
        // Down opens the control panel, whose title joins the vod name and the episode number.
        assertNotNull(d.find_text("长安小吏—— 第2集"))
        // this device takes no AC3 passthrough
        assertFalse(shown(R.id.switch_passthrough_box))
    }

    @Test
    fun keysWithNoPanelPauseSeekAndOpenTheControlPanel() {
        play()
        d.key("DPAD_CENTER")
        assertFalse(vv.isPlaying)
        // While paused, the control panel is up by the time 7 s have passed.
        d.settle(7000)
        assertTrue(shown(R.id.panel_play))
        d.keys("BACK", "DPAD_CENTER")
        assertTrue(vv.isPlaying)
        assertFalse(shown(R.id.panel_play))
        val at = vv.currentPosition
        d.keys("DPAD_RIGHT", "DPAD_RIGHT")
        assertTrue(shown(R.id.immerse_seek_panel))
        // The two Rights only open the seek panel; the position may have moved by normal play, but
        // not yet by the seek.
        assertTrue(vv.currentPosition < at + 2000)
        d.settle(1000)
        // After a second the seek lands: the two Rights add 20 s together, plus up to 1 s of play,
        // so from at = 3000 the position must be 23000 to 24000.
        assertTrue(vv.currentPosition in at + 20000..at + 21000)
        d.key("DPAD_DOWN")
        assertTrue(shown(R.id.panel_play))
        // With no key for 6 s, the control panel hides itself.
        d.settle(6000)
        assertFalse(shown(R.id.panel_play))
    }

    @Test
    fun controlPanelChoosesSpeedEpisodeAndSourceAndBackClosesThePanels() {
        play()
        // Down opens the control panel, Down again reaches its buttons: 选集 换源 倍速 设置
        d.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT", "ENTER", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "ENTER")
        // Three Rights in the rate panel, then Enter, give speed 1.5.
        assertEquals(1.5f, vv.ijkMediaPlayer.speed)
        // the choice closes the rate panel, back to the control panel
        assertTrue(shown(R.id.panel_play) && !shown(R.id.panel_rate))
        d.keys("DPAD_DOWN", "ENTER", "DPAD_RIGHT", "ENTER")
        assertEquals("${d.server.base}/media/7/hd/2.mp4", vv.ijkMediaPlayer.dataSource)
        // the chosen speed goes on with the next episode, and the panels close
        assertEquals(1.5f, vv.ijkMediaPlayer.speed)
        assertFalse(shown(R.id.panel_episodes) || shown(R.id.panel_play))
        d.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "ENTER", "DPAD_RIGHT", "ENTER")
        // 换源, then Right and Enter, switch to the super_vip group at its first episode.
        assertEquals("${d.server.base}/media/7/super_vip/1.mp4", vv.ijkMediaPlayer.dataSource)
        d.keys("BACK", "BACK")
        assertFalse(shown(R.id.panel_yuan) || shown(R.id.panel_play))
        d.key("BACK")
        // A third Back, with no panel left open, asks whether to leave playback.
        assertNotNull(d.find_text("退出播放"))
    }

    @Test
    fun aLoginWhileAnotherScreenCoversThePlayerReloadsIt() {
        play()
        // Kept to compare identity: after the login the video view must hold a different player
        // object.
        val was = vv.ijkMediaPlayer
        // PageLogin opens over the player, which stays beneath it.
        Luwa.instance.jump(PageLogin::class.java)
        d.settle()
        (d.find(R.id.account) as TextView).text = "viewer"
        (d.find(R.id.pwd) as TextView).text = "123456"
        d.click(R.id.btn_login)
        assertTrue(d.top is PagePlay)
        assertNotSame(was, vv.ijkMediaPlayer)
    }

    @Test
    fun settingsDialogStoresAndAppliesAudioOffsetsAndPassthroughFollowsTheDevice() {
        // a device that takes AC3 passthrough
        ShadowAudioTrack.addAllowedNonPcmEncoding(AudioFormat.ENCODING_AC3)
        // The AC3 encoding is allowed before play(), so the player screen already sees a
        // passthrough-capable device when it opens; the first test, run without this, finds no
        // passthrough switch.
        play()
        // From 选集, three Rights reach 设置, and Enter opens the settings dialog.
        d.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "ENTER")
        // AC3 offset down, PCM offset up
        d.keys("DPAD_UP", "ENTER", "DPAD_DOWN", "DPAD_RIGHT", "ENTER")
        assertNotNull(d.find_text("-0.62s"))
        assertNotNull(d.find_text("0.21s"))
        // The AC3 offset is stored in LocalStorage as a string, and the PCM offset is applied to
        // the running player; both are floats, hence the 0.001 tolerance.
        assertEquals(-0.62f, LocalStorage.get("audio_offset_ac3").toFloat(), 0.001f)
        assertEquals(0.21f, vv.ijkMediaPlayer.audioOffsetPcm, 0.001f)
        // the next episode's player reads them back
        d.keys("BACK", "DPAD_LEFT", "DPAD_LEFT", "DPAD_LEFT", "ENTER", "DPAD_RIGHT", "ENTER")
        assertEquals(-0.62f, vv.ijkMediaPlayer.audioOffsetAc3, 0.001f)
        // A fourth Right goes past 设置 to the passthrough switch, which is present on this device.
        d.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT")
        val was = vv.ijkMediaPlayer.internal_java_use_passthrough
        d.key("ENTER")
        // The flag is 0 or 1, so Enter flips it: was = 0 gives 1 on the player, "1" in
        // LocalStorage and a checked switch.
        assertEquals(1 - was, vv.ijkMediaPlayer.internal_java_use_passthrough)
        assertEquals("${1 - was}", LocalStorage.get("use_passthrough"))
        assertEquals(was == 0, d.top.findViewById<Switch>(R.id.switch_passthrough).isChecked)
    }

    @Test
    fun leavingRecordsThePositionWhichResumesAsAnswered() {
        play("DPAD_RIGHT")
        // Five seconds of play give a position worth storing.
        d.settle(5000)
        // Back, then 确定 in the exit dialog
        d.keys("BACK", "DPAD_RIGHT", "ENTER")
        // Leaving returns to the detail page, and Enter on the episode then asks whether to start
        // over.
        assertTrue(d.top is PageVodDetail)
        d.key("ENTER")
        assertNotNull(d.find_text("是否从头播放？"))
        // 取消 goes on from the stored position, 确定 from the start
        d.key("ENTER")
        assertTrue(vv.currentPosition > 5000)
        // Leave again, reopen, move to 确定 and confirm; the 3000 bound allows a little play after
        // starting over.
        d.keys("BACK", "DPAD_RIGHT", "ENTER", "ENTER", "DPAD_RIGHT", "ENTER")
        assertTrue(vv.currentPosition < 3000)
    }

    @Test
    fun theHeroBackgroundVideoPlaysLooped() {
        // the device's media framework: Robolectric's VideoView never prepares, so this does
        fun prepared(v: VideoView): MediaPlayer {
            val url = shadowOf(v).videoPath
            // Robolectric's MediaPlayer accepts a data source only once media info is registered
            // for it; this one is 60 s long with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60000, 0))
            val mp = MediaPlayer().apply { setDataSource(url); prepare() }
            // Hands the prepared player to the page's own listener, which is where the page starts
            // it and sets it looping.
            shadowOf(v).onPreparedListener.onPrepared(mp)
            return mp
        }
        d.start(PageMain::class.java)
        // The hero's video path is read only after 2 s of settling.
        d.settle(2000)
        val hero = d.top.findViewById<VideoView>(R.id.videoView)
        assertEquals("${d.server.base}/media/behind/1.mp4", shadowOf(hero).videoPath)
        val mp = prepared(hero)
        d.settle()
        assertTrue(mp.isPlaying && mp.isLooping && shown(R.id.background_video))
    }
}
