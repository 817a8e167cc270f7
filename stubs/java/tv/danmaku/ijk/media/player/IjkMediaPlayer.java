// Stand-in for the native IjkMediaPlayer: a renderer that decodes nothing. It keeps the player
// state for the app's calls (data source, position on SystemClock.uptimeMillis(), speed, audio
// offsets and audio outputs) and posts the player callbacks on the main Looper.
package tv.danmaku.ijk.media.player;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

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

    public static final String PLAYER_NAME = "ijkplayer stand-in";

    /** Duration of every opened source. */
    public static final long DEFAULT_DURATION_MS = 30L * 60L * 1000L;
    public static final int DEFAULT_VIDEO_WIDTH = 1920;
    public static final int DEFAULT_VIDEO_HEIGHT = 1080;
    public static final int DEFAULT_SAMPLE_RATE = 48000;
    public static final int DEFAULT_CHANNELS = 6;

    /** How long the player buffers after a seek before it plays on. */
    public static final long SEEK_BUFFERING_MS = 300L;
    /** How far ahead of the position the stream counts as buffered. */
    public static final long BUFFER_AHEAD_MS = 60_000L;
    /** Interval of the playback tick (buffer reports and completion check). */
    private static final long TICK_MS = 500L;

    private static final Set<String> SUPPORTED_SCHEMES = new HashSet<>(Arrays.asList(
            "http", "https", "rtmp", "rtsp", "rtp", "udp", "tcp", "content", "android.resource"));

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_COMPLETED = 6;
    private static final int STATE_STOPPED = 7;
    private static final int STATE_ERROR = 8;
    private static final int STATE_END = 9;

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

    private long mDurationMs;
    private int mVideoWidth;
    private int mVideoHeight;
    private MediaInfo mMediaInfo;

    private long mPositionMs;
    private long mAnchorUptimeMs;
    private float mSpeed = 1.0f;
    private boolean mBuffering;
    private int mLastBufferPercent = -1;

    private float mAudioOffsetAc3;
    private float mAudioOffsetPcm;
    private float mAppliedAudioOffset;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnTimedTextListener mOnTimedTextListener;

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

    public IjkMediaPlayer() {
    }

    // ---------------------------------------------------------------- data source and state

    @Override
    public void setDataSource(String path) {
        if (path == null || path.trim().isEmpty()) {
            throw new IllegalArgumentException("empty data source");
        }
        if (mState != STATE_IDLE) {
            throw new IllegalStateException("setDataSource in state " + stateName());
        }
        mDataSource = path.trim();
        mState = STATE_INITIALIZED;
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    @Override
    public void prepareAsync() {
        if (mState != STATE_INITIALIZED && mState != STATE_STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + stateName());
        }
        mState = STATE_PREPARING;
        final int error = checkSource(mDataSource);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_PREPARING) {
                    return;
                }
                if (error != 0) {
                    fail(MEDIA_ERROR_UNKNOWN, error);
                } else {
                    onPreparedInternal();
                }
            }
        });
    }

    @Override
    public void start() {
        switch (mState) {
            case STATE_STARTED:
                return;
            case STATE_COMPLETED:
                mPositionMs = 0;
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
                break;
            default:
                Log.w(TAG, "start ignored in state " + stateName());
                return;
        }
        rebase();
        mState = STATE_STARTED;
        mAnchorUptimeMs = SystemClock.uptimeMillis();
        playAudioOutputs();
        scheduleTick();
    }

    @Override
    public void pause() {
        if (mState != STATE_STARTED) {
            if (mState != STATE_PAUSED) {
                Log.w(TAG, "pause ignored in state " + stateName());
            }
            return;
        }
        rebase();
        mState = STATE_PAUSED;
        mHandler.removeCallbacks(mTick);
        pauseAudioOutputs();
    }

    @Override
    public void stop() {
        switch (mState) {
            case STATE_PREPARED:
            case STATE_STARTED:
            case STATE_PAUSED:
            case STATE_COMPLETED:
            case STATE_STOPPED:
                break;
            default:
                Log.w(TAG, "stop ignored in state " + stateName());
                return;
        }
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_STOPPED;
        mBuffering = false;
        mPositionMs = 0;
        mLastBufferPercent = -1;
        releaseAudioOutputs();
    }

    @Override
    public void reset() {
        if (mState == STATE_END) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        releaseAudioOutputs();
        mState = STATE_IDLE;
        mDataSource = null;
        mDurationMs = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mMediaInfo = null;
        mPositionMs = 0;
        mAnchorUptimeMs = 0;
        mSpeed = 1.0f;
        mBuffering = false;
        mLastBufferPercent = -1;
    }

    @Override
    public void release() {
        reset();
        mState = STATE_END;
        cb_create_passthrough = null;
        cb_create_stereo = null;
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mOnTimedTextListener = null;
    }

    @Override
    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    // ---------------------------------------------------------------- position and speed

    @Override
    public long getCurrentPosition() {
        return positionAt(SystemClock.uptimeMillis());
    }

    @Override
    public long getDuration() {
        return mDurationMs;
    }

    /**
     * Seeks after preparation, buffering first. Before preparation the position is kept and
     * playback starts there.
     */
    @Override
    public void seekTo(long msec) {
        switch (mState) {
            case STATE_INITIALIZED:
            case STATE_PREPARING:
                mPositionMs = Math.max(0, msec);
                return;
            case STATE_PREPARED:
            case STATE_STARTED:
            case STATE_PAUSED:
            case STATE_COMPLETED:
                break;
            default:
                Log.w(TAG, "seekTo ignored in state " + stateName());
                return;
        }
        rebase();
        mPositionMs = Math.max(0, Math.min(msec, mDurationMs));
        if (mState == STATE_COMPLETED) {
            mState = STATE_PAUSED;
        }
        mHandler.removeCallbacks(mSeekDone);
        if (!mBuffering) {
            mBuffering = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyInfo(MEDIA_INFO_BUFFERING_START, 0);
                }
            });
        }
        mHandler.postDelayed(mSeekDone, SEEK_BUFFERING_MS);
    }

    /** Playback speed factor; values of 0 or less are ignored. */
    public void setSpeed(float speed) {
        if (!(speed > 0f)) {
            Log.w(TAG, "setSpeed ignored: " + speed);
            return;
        }
        rebase();
        mSpeed = speed;
        if (mState == STATE_STARTED) {
            scheduleTick();
        }
    }

    public float getSpeed() {
        return mSpeed;
    }

    // ---------------------------------------------------------------- stream description

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    /** Description of the opened stream; null until prepared. */
    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    /** Channel count of the audio stream; 0 until prepared. */
    public int getNbChannels() {
        if (mMediaInfo == null || mMediaInfo.mMeta == null || mMediaInfo.mMeta.mAudioStream == null) {
            return 0;
        }
        return mMediaInfo.mMeta.mAudioStream.mChannels;
    }

    // ---------------------------------------------------------------- audio output

    /**
     * Chooses the audio output: 1 opens the passthrough output through cb_create_passthrough,
     * 0 the stereo output through cb_create_stereo, closing the other one. Once prepared the
     * output is opened at once; before that, on preparation.
     */
    public void setUsePassthrough(int use) {
        internal_java_use_passthrough = use != 0 ? 1 : 0;
        if (hasStream()) {
            openAudioOutput();
        }
        updateAppliedAudioOffset();
    }

    /** Sets the user's audio offsets in seconds for the AC3 and the PCM output. */
    public void setAudioOffset(float ac3Offset, float pcmOffset) {
        mAudioOffsetAc3 = ac3Offset;
        mAudioOffsetPcm = pcmOffset;
        updateAppliedAudioOffset();
    }

    public float getAudioOffsetAc3() {
        return mAudioOffsetAc3;
    }

    public float getAudioOffsetPcm() {
        return mAudioOffsetPcm;
    }

    /** Applies changed baseAc3AudioOffset / basePcmAudioOffset values. */
    public void updateBaseAudioOffset() {
        updateAppliedAudioOffset();
    }

    /**
     * Offset in seconds by which the audio clock is shifted against video for the current output:
     * base plus user offset of the passthrough or the stereo output.
     */
    public float getAppliedAudioOffset() {
        return mAppliedAudioOffset;
    }

    // ---------------------------------------------------------------- listeners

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

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /** Kept for the caller; this stand-in decodes no subtitle stream, so it is never called. */
    @Override
    public void setOnTimedTextListener(OnTimedTextListener listener) {
        mOnTimedTextListener = listener;
    }

    // ---------------------------------------------------------------- internals

    private String stateName() {
        switch (mState) {
            case STATE_IDLE: return "idle";
            case STATE_INITIALIZED: return "initialized";
            case STATE_PREPARING: return "preparing";
            case STATE_PREPARED: return "prepared";
            case STATE_STARTED: return "started";
            case STATE_PAUSED: return "paused";
            case STATE_COMPLETED: return "completed";
            case STATE_STOPPED: return "stopped";
            case STATE_ERROR: return "error";
            default: return "end";
        }
    }

    private boolean hasStream() {
        return mState == STATE_PREPARED || mState == STATE_STARTED
                || mState == STATE_PAUSED || mState == STATE_COMPLETED;
    }

    /** Returns 0 when the source can be opened, else the error extra to report. */
    private static int checkSource(String source) {
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equalsIgnoreCase("file")) {
            String path = scheme == null ? source : uri.getPath();
            return path != null && new File(path).isFile() ? 0 : MEDIA_ERROR_IO;
        }
        if (!SUPPORTED_SCHEMES.contains(scheme.toLowerCase(Locale.ROOT))) {
            return MEDIA_ERROR_UNSUPPORTED;
        }
        if (scheme.toLowerCase(Locale.ROOT).startsWith("http")
                && (uri.getHost() == null || uri.getHost().isEmpty())) {
            return MEDIA_ERROR_IO;
        }
        return 0;
    }

    private void onPreparedInternal() {
        mDurationMs = DEFAULT_DURATION_MS;
        mVideoWidth = DEFAULT_VIDEO_WIDTH;
        mVideoHeight = DEFAULT_VIDEO_HEIGHT;
        mMediaInfo = buildMediaInfo();
        mPositionMs = Math.min(mPositionMs, mDurationMs);
        mAnchorUptimeMs = SystemClock.uptimeMillis();
        mState = STATE_PREPARED;
        if (passthrough_at != null || stereo_at != null
                || cb_create_passthrough != null || cb_create_stereo != null) {
            openAudioOutput();
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
        if (hasStream()) {
            reportBuffered(getCurrentPosition());
        }
    }

    private MediaInfo buildMediaInfo() {
        IjkMediaMeta meta = new IjkMediaMeta();
        meta.mDurationUs = mDurationMs * 1000L;
        IjkMediaMeta.IjkStreamMeta video =
                new IjkMediaMeta.IjkStreamMeta(0, IjkMediaMeta.IjkStreamMeta.TYPE_VIDEO, "h264");
        video.mWidth = mVideoWidth;
        video.mHeight = mVideoHeight;
        IjkMediaMeta.IjkStreamMeta audio =
                new IjkMediaMeta.IjkStreamMeta(1, IjkMediaMeta.IjkStreamMeta.TYPE_AUDIO, "ac3");
        audio.mSampleRate = DEFAULT_SAMPLE_RATE;
        audio.mChannels = DEFAULT_CHANNELS;
        meta.mVideoStream = video;
        meta.mAudioStream = audio;
        return new MediaInfo(PLAYER_NAME, meta);
    }

    private void fail(int what, int extra) {
        Log.w(TAG, "error " + what + "/" + extra + " for " + mDataSource);
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_ERROR;
        mBuffering = false;
        pauseAudioOutputs();
        boolean handled = mOnErrorListener != null && mOnErrorListener.onError(this, what, extra);
        if (!handled && mState == STATE_ERROR && mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
    }

    private boolean isAdvancing() {
        return mState == STATE_STARTED && !mBuffering;
    }

    private long positionAt(long now) {
        long pos = mPositionMs;
        if (isAdvancing()) {
            pos += (long) ((now - mAnchorUptimeMs) * (double) mSpeed);
        }
        if (mDurationMs > 0 && pos > mDurationMs) {
            pos = mDurationMs;
        }
        return Math.max(0, pos);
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
        if (!mBuffering && mDurationMs > 0) {
            long remaining = mDurationMs - getCurrentPosition();
            long toEnd = (long) Math.ceil(remaining / (double) mSpeed);
            delay = Math.max(0, Math.min(TICK_MS, toEnd));
        }
        mHandler.postDelayed(mTick, delay);
    }

    private void onTick() {
        if (mState != STATE_STARTED) {
            return;
        }
        long pos = getCurrentPosition();
        reportBuffered(pos);
        if (mState != STATE_STARTED) {
            return;
        }
        if (mDurationMs > 0 && pos >= mDurationMs) {
            rebase();
            mPositionMs = mDurationMs;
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
        if (!hasStream()) {
            return;
        }
        rebase();
        mBuffering = false;
        mAnchorUptimeMs = SystemClock.uptimeMillis();
        notifyInfo(MEDIA_INFO_BUFFERING_END, 0);
        if (!hasStream()) {
            return;
        }
        if (mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener.onSeekComplete(this);
        }
        if (!hasStream()) {
            return;
        }
        reportBuffered(getCurrentPosition());
        scheduleTick();
    }

    private void notifyInfo(int what, int extra) {
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(this, what, extra);
        }
    }

    private void reportBuffered(long positionMs) {
        if (mDurationMs <= 0) {
            return;
        }
        long buffered = Math.min(mDurationMs, positionMs + BUFFER_AHEAD_MS);
        int percent = (int) (buffered * 100L / mDurationMs);
        if (percent != mLastBufferPercent) {
            mLastBufferPercent = percent;
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(this, percent);
            }
        }
    }

    private void openAudioOutput() {
        if (internal_java_use_passthrough == 1) {
            stereo_at = releaseTrack(stereo_at);
            if (passthrough_at == null) {
                passthrough_at = createTrack(cb_create_passthrough, "passthrough");
            }
        } else {
            passthrough_at = releaseTrack(passthrough_at);
            if (stereo_at == null) {
                stereo_at = createTrack(cb_create_stereo, "stereo");
            }
        }
        if (mState == STATE_STARTED) {
            playAudioOutputs();
        }
        updateAppliedAudioOffset();
    }

    private static AudioTrack createTrack(Function0<AudioTrack> factory, String kind) {
        if (factory == null) {
            Log.w(TAG, "no " + kind + " output callback set");
            return null;
        }
        try {
            return factory.invoke();
        } catch (RuntimeException e) {
            Log.e(TAG, "creating the " + kind + " output failed", e);
            return null;
        }
    }

    private static AudioTrack releaseTrack(AudioTrack track) {
        if (track != null) {
            try {
                if (track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                    track.stop();
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "stopping an audio output failed", e);
            }
            track.release();
        }
        return null;
    }

    private AudioTrack currentTrack() {
        return internal_java_use_passthrough == 1 ? passthrough_at : stereo_at;
    }

    private void playAudioOutputs() {
        AudioTrack track = currentTrack();
        if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
            try {
                track.play();
            } catch (RuntimeException e) {
                Log.w(TAG, "playing the audio output failed", e);
            }
        }
    }

    private void pauseAudioOutputs() {
        AudioTrack[] tracks = {passthrough_at, stereo_at};
        for (AudioTrack track : tracks) {
            if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED
                    && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                try {
                    track.pause();
                } catch (RuntimeException e) {
                    Log.w(TAG, "pausing an audio output failed", e);
                }
            }
        }
    }

    private void releaseAudioOutputs() {
        passthrough_at = releaseTrack(passthrough_at);
        stereo_at = releaseTrack(stereo_at);
        updateAppliedAudioOffset();
    }

    private void updateAppliedAudioOffset() {
        mAppliedAudioOffset = internal_java_use_passthrough == 1
                ? baseAc3AudioOffset + mAudioOffsetAc3
                : basePcmAudioOffset + mAudioOffsetPcm;
    }
}
