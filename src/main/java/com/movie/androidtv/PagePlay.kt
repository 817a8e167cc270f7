/*
 * Plays one episode of a video on a TV device and manages a stack of overlay control panels driven
 * by the remote. onCreate wires the panel callbacks and player listeners, then load_data fetches
 * the video detail, picks a play group and episode, and passes it to play_episode, which resolves
 * the URL for play_url. play_url configures audio offsets and passthrough once the player is
 * prepared, then seeks and starts. panel_stack is the shared state: render shows only the panel on
 * top of it, and dispatchKeyEvent pushes, pops or seeks according to it. onPause stops the timers
 * and records progress, and onDestroy unregisters the event bus and releases the player.
 */
package com.movie.androidtv

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.math.MathUtils
import com.almedor.naga.DelayTimer
import com.almedor.naga.Emitter
import com.almedor.naga.LineKeep
import com.almedor.naga.LocalStorage
import com.almedor.naga.LogUtil
import com.almedor.naga.LoopTimer
import com.almedor.naga.Luwa
import com.almedor.naga.LuwaRequest
import com.almedor.naga.TimeUtil
import com.almedor.naga.Timer
import com.almedor.naga.Trace
import com.almedor.naga.set_on_click_listener_and_set_focusable
import com.almedor.naga.setTextDistinct
import com.movie.BaseActivity
import com.movie.androidtv.dialog.ConfirmDialog
import com.movie.androidtv.entity.BaseModel
import com.movie.androidtv.entity.EpisodeVo
import com.movie.androidtv.entity.EvtUserLogin
import com.movie.androidtv.entity.Ulog
import com.movie.androidtv.entity.User
import com.movie.androidtv.entity.Vod
import com.movie.androidtv.view.SliderMoving
import com.movie.androidtvsm.databinding.PagePlayBinding
import com.movie.appwithcpp.LuwaRawAudio
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView
import tv.danmaku.ijk.media.example.widget.media.LwVideoState
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class PagePlay : BaseActivity() {
    private lateinit var binding: PagePlayBinding
    private var exitTime: Long = 0

    /**
     * Saved resume position in seconds, looked up per episode in load_data and again in
     * play_episode; when non-null, play_url seeks to it (times 1000, so 90 becomes 90000 ms) and
     * offers to restart.
     */
    var init_seek_sec : Int ?= null

    var vod: Vod = Vod()

    /**
     * Must be assigned before render iterates it; onCreate assigns it before its own render call.
     */
    lateinit var panel_items: List<PanelItem>

    /**
     * Reapplied to the player on every prepare in play_url, so a newly played episode keeps the
     * chosen rate.
     */
    var speed = 1.0

    // 最后一项代表当前显示的面板
    var panel_stack = mutableListOf<View>()

    /**
     * Redraws the play panel progress every 200 ms; started in onResume and cancelled in onPause,
     * so it only runs while the page is in the foreground.
     */
    var render_progress_timer = LoopTimer(200) {
        binding.panelPlay.render_progress()
    }


    /**
     * Filled by the audio track callbacks in play_url from LuwaRawAudio.latency after each track
     * is created.
     */
    var latency = ""
    var latency_pcm = ""

    /**
     * Started and cancelled together with render_progress_timer in onResume and onPause.
     */
    var statistic_timer = LoopTimer(500) {
        binding.videoView.ijkMediaPlayer?.let {}
    }

    /**
     * Used in render to detect when the play panel's visibility actually changes, so the auto-hide
     * timer is restarted or cancelled on transitions rather than on every render.
     */
    var t = Trace()

    // 用户6秒钟没有互动时，自动关闭控制面板
    var auto_hide_ctrl_timer = DelayTimer(6000) {
        LogUtil.e("播放器 自动关闭控制 面板。 判断panel_stack.size=" + panel_stack.size)
        // Closes only when the stack holds just the play panel; with the rate, episode or source
        // panel stacked on top the size is above 1 and nothing is hidden.
        if (panel_stack.size == 1) {
            LogUtil.e("\t播放器 自动关闭控制 面板。 自动关闭")
            panel_stack.removeLastOrNull()
            render()
        }
    }

    /**
     * Tracks a pending seek as a fraction of the duration while left/right are pressed with no
     * panel open; start fades the seek panel in, and end seeks to duration times ratio, e.g.
     * 600000 ms at ratio 0.25 seeks to 150000 ms.
     */
    var immerse_slide_moving = SliderMoving().apply {
        on_move_start = {
            binding.immerseSeekPanel.visibility = View.VISIBLE
            binding.immerseSeekPanel.animate().alpha(1f).start()
        }
        // The seek happens once, at the end of the move, not on each key press; the panel is faded
        // out and only then set to GONE.
        on_move_end = {
            val v = binding.videoView
            val msec = v.getDuration() * ratio
            LogUtil.e(
                "播放:slider拖动进度结束 " +
                        " 到ratio:$ratio msec:$msec ${v.currentPosition} ${v.duration}"
            )
            binding.videoView.seekTo(msec.toInt())
            Luwa.instance.launch_on_ui {
                render_immerse_seek_panel()
            }
            binding.immerseSeekPanel.animate().alpha(0f).withEndAction {
                binding.immerseSeekPanel.visibility = View.GONE
            }.start()
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen from sleeping while this page is shown.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = PagePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fills the audio device list before any episode is prepared, so the passthrough check in
        // play_url has devices to consult.
        LuwaRawAudio.device_list = LuwaRawAudio.enumerate_device_ex()
        // Pushes the rate panel on top of the play panel so render shows it; choosing a rate
        // removes it again and the play panel reappears.
        binding.panelPlay.on_click_rate = {
            panel_stack.add(binding.panelRate)
            render()
            Luwa.instance.toast_debug("ff")
        }
        binding.panelRate.on_change = {
            panel_stack.remove(binding.panelRate)
            render()
            Luwa.instance.toast_debug("倍速")
        }
        binding.panelPlay.on_click_episode = {
            panel_stack.add(binding.panelEpisodes)
            render()
            Luwa.instance.toast_debug("选集")
        }
        // Choosing an episode clears the whole stack, so every panel is hidden.
        binding.panelEpisodes.on_change = {
            panel_stack.clear()
            render()
            Luwa.instance.toast_debug("切集")
        }
        // The source panel is pushed like the others, but its on_change only re-renders and leaves
        // it open.
        binding.panelPlay.on_click_yuan = {
            panel_stack.add(binding.panelYuan)
            render()
        }
        binding.panelYuan.on_change = {
            render()
        }


        // Runs in a UI coroutine because load_data suspends on the network request.
        Luwa.instance.launch_on_ui { load_data() }
        panel_items = listOf<PanelItem>(
            PanelItem().apply {
                panel = binding.panelPlay
                anim = binding.panelPlay.anim
                name = "play"
            },
            PanelItem().apply {
                panel = binding.panelEpisodes
                anim = binding.panelEpisodes.anim
                name = "episode"
            },
            PanelItem().apply {
                panel = binding.panelRate
                anim = binding.panelRate.anim
                name = "rate"
            },
            PanelItem().apply {
                panel = binding.panelYuan
                anim = binding.panelYuan.anim
                name = "yuan"
            }
        )
        // Keeps the video surface from taking remote focus; key handling is done in
        // dispatchKeyEvent and the panels.
        binding.videoView.isFocusable = false
        binding.videoView.setOnErrorListener { ijkmediaPlayer, i, msg ->
            LogUtil.e("播放错误:$i $msg")
            false
        }
        // Returning true marks each info event as handled after logging it.
        binding.videoView.setOnInfoListener { mp, what, extra ->
            LogUtil.e("播放信息:$what $extra")
            true
        }
        binding.videoView.setOnCompletionListener { player ->
            LogUtil.e("播放完成")
        }
        // Only a placeholder; play_url replaces this listener with the one that configures audio.
        binding.videoView.setOnPreparedListener {
            LogUtil.e("播放准备完成")
        }
        binding.videoView.on_buffer_percent_update = {
        }
        binding.videoView.timed_text_listener = { url, text ->
            LogUtil.e("播放timed text 更新" + text)
        }

        // 控制面板设置
        binding.panelPlay.vv = binding.videoView
        // The panels get a reference to this page so they can call back into it, for example to
        // play an episode or set the speed.
        binding.panelYuan.page_play = this
        binding.panelEpisodes.page_play = this
        binding.panelRate.page_play = this

        render()

        // A login event reloads the detail, since the video may need a logged-in user; the
        // listener is grouped under this page and removed in onDestroy.
        Emitter.ebus.on(this) { event ->
            when (event) {
                is EvtUserLogin -> {
                    LogUtil.etag(this,"视频需要登录才能看。 此刻收到登录事件。 重新加载数据")
                    Luwa.instance.launch_on_ui {
                        load_data()
                    }
                }
            }
        }



    }

    suspend fun load_data() {
        // The episode index arrives as a 1-based string and defaults to "1" when absent.
        var vod_id = intent.getStringExtra("vod_id") ?: ""
        val selected_index = (intent.getStringExtra("episode_index_from_1") ?: "1")

        // In debug builds an empty id is replaced with a fixed id so the page can load without an
        // extra.
        if(Luwa.instance.is_debug() && vod_id.isEmpty()) {
            vod_id = "126"
        }

        val map = mapOf("vod_id" to vod_id)
        val jo = LuwaRequest.auth_get_ret_json_element("/movie/movie/detailtv", map)
        // The !! makes a null parse result throw; fromJSON then fills the entity again from the
        // same JSON.
        vod = BaseModel.to_ent(jo,Vod::class.java)!!
        vod.fromJSON(jo)
        binding.panelEpisodes.setVod(vod)

        // Converts to a 0-based index, e.g. "3" becomes 2; here a non-numeric extra throws, while
        // the seek lookup below falls back to episode 1.
        val i = selected_index.toInt() - 1

        init_seek_sec = Ulog.get_vod_episode_seek_sec(vod.vod_id,selected_index.toIntOrNull() ?: 1)
        LogUtil.e("加载视频信息。 ${vod.vod_name} 播放第${selected_index} 集 初始时间:${init_seek_sec}sec")


        // Starts from the first play group; users whose group_id is 4 switch to the super VIP
        // group when the video has one.
        var vodPlayGroupVo = vod.play_group_vos[0]
       if(User.instance.login_user.group_id == 4){
           var tmp = vod.get_super_vip_group_vo()
           if(tmp != null) {
                vodPlayGroupVo = tmp
           }
       }

         val init_episode= vodPlayGroupVo.episodes[i]

        // 刷新播放视频
        if(init_episode != null) {
            play_episode(init_episode)
        }
        render()
    }

    /**
     * Accepts 0.5 to 4.0 inclusive and ignores anything else, e.g. 5.0 leaves the speed unchanged;
     * NaN fails both comparisons and is ignored too.
     */
    fun set_speed(v: Double) {
        if (!(v >= 0.5 && v <= 4.0)) {
            return
        }
        speed = v
        binding.videoView.ijkMediaPlayer?.setSpeed(v.toFloat())
        render()
    }

    fun video_info_to_str() : String {
        val sb = StringBuilder()
        sb.append("视频信息 ")
            .append("isPlaying:${binding.videoView.isPlaying}")
            .append(" state:${binding.videoView.mCurrentState}")
            .append(" ${binding.videoView.getCurrentPosition()}/${binding.videoView.getDuration()}/${binding.videoView.getBufferPercentage()}")
            .append(" siez:${binding.videoView.mVideoWidth}/${binding.videoView.mVideoHeight}")
            .append(" rot:${binding.videoView.mVideoRotationDegree}")
            .append(" sur:${binding.videoView.mSurfaceWidth}/${binding.videoView.mSurfaceHeight}")
        return sb.toString()
    }

    /**
     * Looks up the resume point for this episode, sets it as current before render so the title
     * updates, then resolves the real URL from the group's server; a null URL is passed on as an
     * empty string.
     */
    suspend fun play_episode(e: EpisodeVo) {

        Luwa.instance.toast_debug("播放选集:" + e.title + " url:" + e.url)
        init_seek_sec = Ulog.get_vod_episode_seek_sec(vod.vod_id,e.get_episode_index_from_1())

        vod.cur_episode_vo = e
        render()
        val url = vod.get_real_url(e.url, e.groupVo.server)
        LogUtil.e("播放选集:$e 真实网址:$url")

        play_url(url ?: "")

    }


    fun play_url(url : String) {
        val play = this@PagePlay

       LogUtil.e("播放视频 " + url)


        // Registered before setVideoPath so it is in place when preparation finishes.
        binding.videoView.setOnPreparedListener {
            LogUtil.d("----------> called setOnPreparedListener")
            val player: IjkMediaPlayer = binding.videoView.mMediaPlayer as IjkMediaPlayer
            // Offsets are stored as strings; a missing or non-numeric value falls back to -0.61
            // for AC3 and 0.2 for PCM.
            val audio_offset_ac3 = (LocalStorage.get("audio_offset_ac3")).toFloatOrNull() ?: (-0.61f)
            val audio_offset_pcm = LocalStorage.get("audio_offset_pcm").toFloatOrNull() ?: (0.2f)
            player.setAudioOffset(audio_offset_ac3, audio_offset_pcm)
            player.setSpeed(speed.toFloat())

            // False when no raw audio device is found.
            player.support_ac3_passthrough = LuwaRawAudio.get_raw_device()?.support_stream_type_ac3() ?: false

            LineKeep.notify_render(play)

            LogUtil.etag(play, "视频已准备好。  采样率为:"+player.mediaInfo?.mMeta?.mAudioStream?.mSampleRate)
            // Called by the player to build an AC3 track at the stream's sample rate, 48000 when
            // metadata lacks it; it zeroes the base AC3 offset and records the latency before
            // returning the track.
            player.cb_create_passthrough = {
                val nbChannels = player.nbChannels
                LogUtil.e("ac3源码输出 音频通道数 $nbChannels")
                val audio = LuwaRawAudio()
                val track = audio.initialize_ac3(
                    player.mediaInfo?.mMeta?.mAudioStream?.mSampleRate ?: 48000
                )
                player.baseAc3AudioOffset = 0.0f
                player.updateBaseAudioOffset()
                latency = "latency:" + LuwaRawAudio.latency + "ms"

                track
            }

            // Same as the passthrough callback, but builds a stereo PCM track and zeroes the PCM
            // base offset.
            player.cb_create_stereo = {
                val nbChannels = player.nbChannels
                LogUtil.e("创建2声道音频播放 音频通道数 $nbChannels")
                val audio = LuwaRawAudio()
                val track = audio.initialize_pcm(
                    player.mediaInfo?.mMeta?.mAudioStream?.mSampleRate ?: 48000
                )
                player.basePcmAudioOffset = 0.0f
                player.updateBaseAudioOffset()
                latency_pcm = "pcm latency:" + LuwaRawAudio.latency + "ms"
                track
            }


            // An empty setting chooses automatically: passthrough only when the device supports
            // AC3 and the stream has at least 6 channels, so 5.1 audio gets 1 and stereo gets 0; a
            // stored value is applied only under the same condition, and a non-numeric one throws
            // in toInt.
            val pt_s = LocalStorage.get("use_passthrough")
            if(pt_s.isEmpty()) {

                if(player.support_ac3_passthrough && player.nbChannels >= 6) {
                    player.setUsePassthrough(1)
                }else{
                    player.setUsePassthrough(0)
                }
            } else {
                val pt = pt_s.toInt()
                player.setUsePassthrough(if (player.support_ac3_passthrough && player.nbChannels >=6 ) pt else 0)
            }


            // If neither track exists, passthrough is turned off and checked again; if there is
            // still no track, a dialog is shown and confirming it closes the page.
            if(player.passthrough_at == null && player.stereo_at == null){
                player.setUsePassthrough(0)
                if(player.passthrough_at == null && player.stereo_at == null ) {
                    Luwa.instance.launch_on_ui {
                        ConfirmDialog.Builder(play).create(
                            null,
                            "创建音轨异常,请联系管理员"
                            , null,
                        ){
                            play.finish()
                        }.show()
                    }
                }
            }
        }



        LogUtil.d("ijkplayer--> $url")
        binding.videoView.setVideoPath(url)
        binding.videoView.on_createPlayer = {
        }
        // Each player state change re-renders the page, which keeps the buffering indicator in
        // step.
        binding.videoView.on_changed = {
            play.render()
        }

        // Seeks before start and asks whether to play from the beginning instead.
        if (init_seek_sec != null) {
            binding.videoView.seekTo(init_seek_sec!! * 1000)
            showPlayFrom0()
        }
        binding.videoView.start()
    }



    /**
     * An empty stack opens the play panel; otherwise only the top panel is popped, so with the
     * rate panel open this returns to the play panel, and focus is cleared.
     */
    fun toggle_panel_play() {
        LogUtil.e("切换panelPlay ${binding.panelPlay.anim.visible}")
        // 隐藏 显示控制面板
        if(panel_stack.isEmpty()) {
            panel_stack.add(binding.panelPlay)
        } else {
            panel_stack.removeLastOrNull()
            binding.root.clearFocus()
        }

        render()
    }

    fun render() {
        LogUtil.e("last panel ${panel_stack.lastOrNull()}")
        for (it in panel_items) {
            // Each panel is visible only when it is the top of the stack; an empty stack hides
            // them all.
            it.anim.set_visible( it.panel == panel_stack.lastOrNull())

            if(it.panel == binding.panelPlay && t.changed(it.anim.visible,"panel_play_visible")){
                if(it.anim.visible){
                    auto_hide_ctrl_timer.restart()
                } else {
                    auto_hide_ctrl_timer.cancel()
                }
            }
        }
        // The title shows whenever any panel is open.
        binding.panelTitle.anim.set_visible(panel_stack.isNotEmpty())



        // The indicator shows in STATE_PREPARING, or while buffering in STATE_PREPARED or
        // STATE_PLAYING.
        val steadyBuffering =
            binding.videoView.videoState == LwVideoState.BUFFERING &&
                    (binding.videoView.mCurrentState == IjkVideoView.STATE_PLAYING || binding.videoView.mCurrentState == IjkVideoView.STATE_PREPARED)

        // The indicator also shows while preparing, whatever the buffering state.
        val show =
            steadyBuffering || binding.videoView.mCurrentState == IjkVideoView.STATE_PREPARING
        binding.bufferingIndicator.visibility = if (show) View.VISIBLE else View.GONE



        // The listener is set again on every render; clicking the player box toggles the play
        // panel.
        binding.playerBox.set_on_click_listener_and_set_focusable {
            toggle_panel_play()
        }

        val selected_index = (intent.getStringExtra("episode_index_from_1") ?: "1").toInt()
        // Before an episode is set, the template prints "null" for the episode title.
        binding.panelTitle.title = "${vod.vod_name}—— ${vod.cur_episode_vo?.title}"
        binding.panelTitle.render()


        // The child panels render after visibility is applied so they draw the current state.
        binding.panelPlay.render()
        binding.panelEpisodes.render()
        binding.panelYuan.render()
        binding.panelRate.render()
    }

    fun render_buffering() {
        binding.videoView.ijkMediaPlayer.passthrough_at
    }

    override fun onDestroy() {
        super.onDestroy()
        // Event bus listeners registered under this activity are removed with it.
        Emitter.ebus.off_all_by_group(this)
        LogUtil.e("结束视频播放")
        try {
            // Wrapped so an exception from releasing the player is logged instead of escaping
            // onDestroy.
            binding.videoView.release(true)
        } catch (e: Exception) {
            LogUtil.e("关闭ijkplayer异常", e)
        }
    }



    fun render_immerse_seek_panel() {
        val v = binding.videoView
        val duration = v.getDuration().toDouble()
        // Converts the pending ratio to seconds, e.g. duration 600000 ms at ratio 0.5 gives 300 s,
        // shown against a total of 600 s.
        val cur =
            TimeUtil.formatSeconds(
                (duration * immerse_slide_moving.ratio / 1000).toLong()
            )
        val total =  TimeUtil.formatSeconds(( v.getDuration()/1000 ).toLong())
        binding.immerseSeekProgress.setTextDistinct("${cur}/${total}")
    }

    // dir: left right
    fun seeking_delta_on_immerse(dir:String) {
        val v = binding.videoView
        // While a move is in progress the base is the pending ratio, so repeated presses
        // accumulate; otherwise it is the real playback position.
        val cur = if (immerse_slide_moving.is_moving()) {
            (immerse_slide_moving.ratio * v.getDuration()).toInt()
        } else {
            v.getCurrentPosition()
        }
        val true_cur_ms = cur + binding.panelPlay.step_ms * (
                if(dir == "left") -1 else 1
                )

        // Clamped to 0..duration, e.g. position 5000 ms minus a 10000 ms step becomes 0, which
        // records ratio 0.
        val raw_after_ms = MathUtils.clamp(true_cur_ms, 0, v.getDuration());
        immerse_slide_moving.record_move(raw_after_ms.toDouble() / v.getDuration().toDouble())

        Luwa.instance.launch_on_ui {
            render_immerse_seek_panel()
        }

    }



    override fun dispatchKeyEvent(event: android.view.KeyEvent?): Boolean {
        LogUtil.d("-----> PagePlay dispatchKeyEvent, event:" + event?.keyCode + "," + event?.action)
        val kc = event?.keyCode
        // Only key-down events are handled, and each one restarts the auto-hide timer.
        if(event?.action == android.view.KeyEvent.ACTION_DOWN) {
          // 其他按键需要重置自动隐藏计时器
          auto_hide_ctrl_timer.restart()
          when (kc) {
              KeyEvent.KEYCODE_BACK -> {
                  LogUtil.e("按下后退键")
                  // Back closes the top panel first; with no panel open it asks to exit, and the
                  // event is consumed either way.
                  if (panel_stack.isNotEmpty()) {
                      panel_stack.removeLastOrNull()
                      render()
                      return true
                  }
                  ConfirmDialog.Builder(this).create(null, "退出播放", null,
                              { finish()
                              }).show()

                  return true
              }
               // Down opens the play panel only when nothing is shown; otherwise the key goes on
               // to normal focus handling.
               KeyEvent.KEYCODE_DPAD_DOWN -> {
                  if (panel_stack.isEmpty()) {
                      toggle_panel_play()
                      return true
                  }
              }
              // Left and right seek only with no panel open; they are not consumed, so they also
              // reach the default dispatch.
              KeyEvent.KEYCODE_DPAD_LEFT -> {
                  if (panel_stack.isEmpty()){
                      seeking_delta_on_immerse("left")
                  }
              }
              KeyEvent.KEYCODE_DPAD_RIGHT -> {
                  if (panel_stack.isEmpty()){
                      seeking_delta_on_immerse("right")
                  }
              }
              KeyEvent.KEYCODE_DPAD_CENTER -> {
                  LogUtil.etag(this,"确认按钮 切换播放和暂停" + binding.videoView.isPlaying)

                  if (panel_stack.isEmpty()) {
                      binding.panelPlay.toggle_play_or_pause()
                      // 根据播放状态来判断是否需要自动隐藏
                      if (binding.videoView?.isPlaying != true) {
                          Timer.setTimeout(500) {
                              auto_hide_ctrl_timer.cancel()
                          }
                          this.toggle_panel_play()
                      }
                      return true
                  }
              }
          }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun init_focus_effect() {

    }

    override fun onPause() {
        super.onPause()
        LogUtil.e("播放activity onPause。 取消render_progress_timer")
        render_progress_timer.cancel()
        statistic_timer.cancel()

        LogUtil.e("播放activity onPause。 记录播放进度")
        // Progress is saved only when an episode is set and a player exists. Both are read now,
        // before onDestroy releases the player.
        val player = binding.videoView.ijkMediaPlayer
        // Integer division truncates, e.g. 125500 ms is saved as 125 s; both values are read now,
        // before the coroutine runs.
        val sec = ((player?.currentPosition ?: 0) / 1000).toInt()
        Luwa.instance.launch_on_ui {
            vod.cur_episode_vo?.let { episode ->
                player?.let {
                    Luwa.instance.toast_debug("记录观看记录:" + sec + "秒")
                    Ulog.record(episode,sec)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("播放activity onResume")
        // Restarts the timers that onPause cancelled.
        render_progress_timer.start()
        statistic_timer.start()
    }


    /**
     * Confirming seeks to 1000 ms, one second in, not to zero.
     */
    private fun showPlayFrom0() {
        ConfirmDialog.Builder(this).create(null, "是否从头播放？", null,
            { binding.videoView.seekTo(1000)
            }).show()
    }
}
