// Stand-in for the native IjkMediaPlayer: a renderer that decodes nothing. It keeps the player
// state for the app's calls (data source, display, position on SystemClock.uptimeMillis(), speed,
// audio offsets and audio outputs) and posts the player callbacks on the main Looper.
package tv.danmaku.ijk.media.player;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;

import kotlin.jvm.functions.Function0;

/**
 * Player over a nominal stream: every data source opens as a 30-minute 1920x1080 video with a
 * 48 kHz 6-channel audio stream. The position advances with SystemClock.uptimeMillis() times the
 * speed while started and not buffering. A seek buffers for SEEK_BUFFERING_MS, reported as
 * MEDIA_INFO_BUFFERING_START and MEDIA_INFO_BUFFERING_END, then completes. Reaching the duration
 * completes playback. Audio outputs are the AudioTracks the app's callbacks create; they are
 * played and paused with the player but nothing is written to them.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private static final String TAG = "IjkMediaPlayer";

    private static final long DURATION_MS = 30L * 60L * 1000L;
    private static final int VIDEO_WIDTH = 1920;
    private static final int VIDEO_HEIGHT = 1080;
    private static final int SAMPLE_RATE = 48000;
    private static final int CHANNELS = 6;
    /** How long the player buffers after a seek before it plays on. */
    private static final long SEEK_BUFFERING_MS = 300L;
    /** How far ahead of the position the stream counts as buffered. */
    private static final long BUFFER_AHEAD_MS = 60_000L;
    /** Interval of the playback tick (buffer reports and completion check). */
    private static final long TICK_MS = 500L;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    /** Set by the app: whether the audio device takes AC3 passthrough. */
    public boolean support_ac3_passthrough;

    /** Creates the AC3 passthrough output; called when passthrough output is opened. */
    public Function0<AudioTrack> cb_create_passthrough;

    /** Creates the 2-channel PCM output; called when stereo output is opened. */
    public Function0<AudioTrack> cb_create_stereo;

    /** The open passthrough output, or null. */
    public AudioTrack passthrough_at;

    /** The open stereo output, or null. */
    public AudioTrack stereo_at;

    /** Output mode last asked for through setUsePassthrough: 1 passthrough, 0 stereo. */
    public int internal_java_use_passthrough;

    /** Latency of the passthrough output in seconds, added to the AC3 offset. */
    public float baseAc3AudioOffset;

    /** Latency of the stereo output in seconds, added to the PCM offset. */
    public float basePcmAudioOffset;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private int mState = STATE_IDLE;
    private String mDataSource;
    private SurfaceHolder mDisplay;
    private MediaInfo mMediaInfo;

    private long mPositionMs;
    private long mAnchorUptimeMs;
    private float mSpeed = 1.0f;
    private boolean mBuffering;
    private int mLastBufferPercent = -1;

    private float mAudioOffsetAc3;
    private float mAudioOffsetPcm;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnInfoListener mOnInfoListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    private final Runnable mSeekDone = new Runnable() {
        @Override
        public void run() {
            onSeekDone();
        }
    };

    @Override
    public void setDataSource(String path) {
        if (path == null || path.trim().isEmpty()) {
            throw new IllegalArgumentException("empty data source");
        }
        // The path is stored trimmed and checked for blankness here, whereas the library hands the
        // string to the native player as given.
        mDataSource = path.trim();
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    /** Keeps the surface; this stand-in draws nothing on it. */
    @Override
    public void setDisplay(SurfaceHolder holder) {
        mDisplay = holder;
    }

    @Override
    public void prepareAsync() {
        mState = STATE_PREPARING;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onPreparedInternal();
            }
        });
    }

    @Override
    public void start() {
        if (mState == STATE_COMPLETED) {
            mPositionMs = 0;
        } else if (mState != STATE_PREPARED && mState != STATE_PAUSED) {
            return;
        }
        rebase();
        mState = STATE_STARTED;
        playAudioOutputs();
        scheduleTick();
    }

    @Override
    public void pause() {
        if (mState != STATE_STARTED) {
            return;
        }
        rebase();
        mState = STATE_PAUSED;
        mHandler.removeCallbacks(mTick);
        pauseAudioOutputs();
    }

    @Override
    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        passthrough_at = releaseTrack(passthrough_at);
        stereo_at = releaseTrack(stereo_at);
        mState = STATE_IDLE;
        mDataSource = null;
        mMediaInfo = null;
        mPositionMs = 0;
        mBuffering = false;
        mLastBufferPercent = -1;
    }

    /** Nothing native to free: the same as reset. */
    @Override
    public void release() {
        // The library's release frees the native player so the object cannot be used again; here
        // it only resets, so later calls still work.
        reset();
    }

    @Override
    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    @Override
    public long getCurrentPosition() {
        return positionAt(SystemClock.uptimeMillis());
    }

    @Override
    public long getDuration() {
        return hasStream() ? DURATION_MS : 0;
    }

    /** Seeks after preparation, buffering first. */
    @Override
    public void seekTo(long msec) {
        if (!hasStream()) {
            return;
        }
        rebase();
        mPositionMs = Math.max(0, Math.min(msec, DURATION_MS));
        if (mState == STATE_COMPLETED) {
            mState = STATE_PAUSED;
        }
        mHandler.removeCallbacks(mSeekDone);
        if (!mBuffering) {
            mBuffering = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyInfo(MEDIA_INFO_BUFFERING_START);
                }
            });
        }
        mHandler.postDelayed(mSeekDone, SEEK_BUFFERING_MS);
    }

    /** Playback speed factor. */
    public void setSpeed(float speed) {
        rebase();
        mSpeed = speed;
        scheduleTick();
    }

    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public int getVideoWidth() {
        return hasStream() ? VIDEO_WIDTH : 0;
    }

    @Override
    public int getVideoHeight() {
        return hasStream() ? VIDEO_HEIGHT : 0;
    }

    /** Description of the opened stream; null until prepared. */
    public MediaInfo getMediaInfo() {
        // Returns the one object made at preparation, whereas the library builds a fresh MediaInfo
        // from the native metadata on each call.
        return mMediaInfo;
    }

    /** Channel count of the audio stream; 0 until prepared. */
    public int getNbChannels() {
        return mMediaInfo == null ? 0 : mMediaInfo.mMeta.mAudioStream.mChannels;
    }

    /**
     * Chooses the audio output: 1 opens the passthrough output through cb_create_passthrough,
     * 0 the stereo output through cb_create_stereo, closing the other one.
     */
    public void setUsePassthrough(int use) {
        internal_java_use_passthrough = use != 0 ? 1 : 0;
        if (internal_java_use_passthrough == 1) {
            stereo_at = releaseTrack(stereo_at);
            if (passthrough_at == null) {
                passthrough_at = createTrack(cb_create_passthrough);
            }
        } else {
            passthrough_at = releaseTrack(passthrough_at);
            if (stereo_at == null) {
                stereo_at = createTrack(cb_create_stereo);
            }
        }
        if (mState == STATE_STARTED) {
            playAudioOutputs();
        }
    }

    /** Sets the user's audio offsets in seconds for the AC3 and the PCM output. */
    public void setAudioOffset(float ac3Offset, float pcmOffset) {
        mAudioOffsetAc3 = ac3Offset;
        mAudioOffsetPcm = pcmOffset;
    }

    public float getAudioOffsetAc3() {
        return mAudioOffsetAc3;
    }

    public float getAudioOffsetPcm() {
        return mAudioOffsetPcm;
    }

    /** Applies changed base offsets; this stand-in plays no audio, so no clock is shifted. */
    public void updateBaseAudioOffset() {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    /** This stand-in decodes nothing, so no source fails: the listener is never called. */
    @Override
    public void setOnErrorListener(OnErrorListener listener) {
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /** This stand-in decodes no subtitle stream, so the listener is never called. */
    @Override
    public void setOnTimedTextListener(OnTimedTextListener listener) {
    }

    private boolean hasStream() {
        return mState == STATE_PREPARED || mState == STATE_STARTED
                || mState == STATE_PAUSED || mState == STATE_COMPLETED;
    }

    private void onPreparedInternal() {
        IjkMediaMeta.IjkStreamMeta audio = new IjkMediaMeta.IjkStreamMeta();
        audio.mSampleRate = SAMPLE_RATE;
        audio.mChannels = CHANNELS;
        mMediaInfo = new MediaInfo();
        mMediaInfo.mMeta = new IjkMediaMeta();
        mMediaInfo.mMeta.mAudioStream = audio;
        mAnchorUptimeMs = SystemClock.uptimeMillis();
        mState = STATE_PREPARED;
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
        if (hasStream()) {
            reportBuffered(getCurrentPosition());
        }
    }

    private long positionAt(long now) {
        long pos = mPositionMs;
        if (mState == STATE_STARTED && !mBuffering) {
            pos += (long) ((now - mAnchorUptimeMs) * (double) mSpeed);
        }
        return Math.min(pos, DURATION_MS);
    }

    /** Folds the time played so far into mPositionMs; call before changing what advances it. */
    private void rebase() {
        long now = SystemClock.uptimeMillis();
        mPositionMs = positionAt(now);
        mAnchorUptimeMs = now;
    }

    private void scheduleTick() {
        mHandler.removeCallbacks(mTick);
        if (mState != STATE_STARTED) {
            return;
        }
        long delay = TICK_MS;
        if (!mBuffering) {
            long toEnd = (long) Math.ceil((DURATION_MS - getCurrentPosition()) / (double) mSpeed);
            delay = Math.max(0, Math.min(TICK_MS, toEnd));
        }
        mHandler.postDelayed(mTick, delay);
    }

    private void onTick() {
        long pos = getCurrentPosition();
        reportBuffered(pos);
        if (pos >= DURATION_MS) {
            rebase();
            mState = STATE_COMPLETED;
            pauseAudioOutputs();
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(this);
            }
            return;
        }
        scheduleTick();
    }

    private void onSeekDone() {
        rebase();
        mBuffering = false;
        notifyInfo(MEDIA_INFO_BUFFERING_END);
        if (mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener.onSeekComplete(this);
        }
        if (hasStream()) {
            reportBuffered(getCurrentPosition());
            scheduleTick();
        }
    }

    private void notifyInfo(int what) {
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(this, what, 0);
        }
    }

    private void reportBuffered(long positionMs) {
        int percent = (int) (Math.min(DURATION_MS, positionMs + BUFFER_AHEAD_MS) * 100L / DURATION_MS);
        if (percent != mLastBufferPercent) {
            mLastBufferPercent = percent;
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(this, percent);
            }
        }
    }

    /** The app's callback throws when the device refuses the output: then there is none. */
    private static AudioTrack createTrack(Function0<AudioTrack> factory) {
        try {
            return factory == null ? null : factory.invoke();
        } catch (Exception e) {
            Log.e(TAG, "creating an audio output failed", e);
            return null;
        }
    }

    private static AudioTrack releaseTrack(AudioTrack track) {
        if (track != null) {
            track.release();
        }
        return null;
    }

    private void playAudioOutputs() {
        AudioTrack track = internal_java_use_passthrough == 1 ? passthrough_at : stereo_at;
        if (track != null) {
            track.play();
        }
    }

    private void pauseAudioOutputs() {
        for (AudioTrack track : new AudioTrack[] {passthrough_at, stereo_at}) {
            if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                track.pause();
            }
        }
    }
}
