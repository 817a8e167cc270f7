/*
 * Wraps an IjkMediaPlayer in a view. setVideoPath creates a new player through openVideo, wires
 * the private listeners to it and prepares it asynchronously, while the surface callback attaches
 * and detaches the display as the SurfaceView comes and goes. Every player listener first checks
 * that its callback comes from the current mMediaPlayer, so events from a released player are
 * dropped. The public control methods touch the player only once isInPlaybackState holds;
 * otherwise they record mTargetState or mSeekWhenPrepared, which onPrepared replays. onMeasure
 * fits the render view inside the padding using the video size read at preparation, and onLayout
 * records the resulting surface size.
 */
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The app's video view: a FrameLayout holding a SurfaceView render area, kept at the video's
 * aspect ratio and centred, over an IjkMediaPlayer.
 *
 * mCurrentState is the state the player is in; the target state is what the caller asked for, so
 * start() and seekTo() called before preparation take effect once the player is prepared.
 * Player callbacks arrive on the main Looper. Every state change is reported through on_changed.
 */
public class IjkVideoView extends FrameLayout {

    private static final String TAG = "IjkVideoView";

    /**
     * Values of mCurrentState and mTargetState; direct player calls are made only in PREPARED,
     * PLAYING, PAUSED and PLAYBACK_COMPLETED, as isInPlaybackState requires.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** The current player, or null before setVideoPath and after release. */
    public IMediaPlayer mMediaPlayer;

    /** The same player as mMediaPlayer, typed for the player-specific calls. */
    public IjkMediaPlayer ijkMediaPlayer;

    /** One of the STATE_* values. */
    public int mCurrentState = STATE_IDLE;

    /** BUFFERING between MEDIA_INFO_BUFFERING_START and MEDIA_INFO_BUFFERING_END, else OTHER. */
    public LwVideoState videoState = LwVideoState.OTHER;

    /**
     * Video frame size in pixels, read in onPrepared and reset to 0 for each new player; while
     * either is 0, onMeasure lets the render view fill the whole area.
     */
    public int mVideoWidth;
    public int mVideoHeight;
    /**
     * 90 or 270 makes onMeasure swap the video's width and height; openVideo resets it to 0.
     */
    public int mVideoRotationDegree;
    /**
     * Size of the render surface as last laid out or reported by surfaceChanged; 0 after the
     * surface is destroyed.
     */
    public int mSurfaceWidth;
    public int mSurfaceHeight;

    /** Called with the buffered share of the media (0..100) when it changes. */
    public Function1<Integer, Unit> on_buffer_percent_update;

    /** Called with the data source and the subtitle text now due (null when it ends). */
    public Function2<String, String, Unit> timed_text_listener;

    /** Called with each new player right after it was created, before it opens the source. */
    public Function1<IjkMediaPlayer, Unit> on_createPlayer;

    /** Called on the main thread after every change of state, buffering or player. */
    public Function0<Unit> on_changed;

    /**
     * Runs on_changed on the main thread when a change comes from elsewhere, and defers the error
     * from a failed open.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once in the constructor and reused by every player.
     */
    private final SurfaceView mRenderView;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; openVideo hands it to each new
     * player, null included.
     */
    private SurfaceHolder mSurfaceHolder;

    /**
     * Source of the current player; openVideo does nothing while it is null.
     */
    private String mPath;
    /**
     * The state the caller last asked for; release(false) keeps it, so a start() made before or
     * during preparation still plays once prepared.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Milliseconds to seek to once prepared; 0 means no pending seek.
     */
    private int mSeekWhenPrepared;
    /**
     * Last percent from onBufferingUpdate, reset to 0 for each new player and on release.
     */
    private int mCurrentBufferPercentage;

    /**
     * Outside listeners, called from the private ones after this view has updated its own state.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // A black background is set only when the layout gave none, so the area around a fitted
        // video shows black.
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }
        mRenderView = new SurfaceView(context);
        mRenderView.getHolder().addCallback(mSurfaceCallback);
        // Centred, so when onMeasure shrinks the render view to the video's aspect, the leftover
        // space is split evenly on both sides.
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    /** Opens path in a new player (the old one is released) and starts preparing it. */
    public void setVideoPath(String path) {
        // A new path drops any pending seek but keeps mTargetState, so an earlier start() still
        // applies to the new source.
        mPath = path;
        mSeekWhenPrepared = 0;
        openVideo();
        // Relayout lets onMeasure size the render view again; the video size is 0 until
        // preparation, so for now it fills the view.
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        // Without a path there is nothing to open, and the existing player is kept.
        if (mPath == null) {
            return;
        }
        // The old player goes first and the target state is kept, so only one player is alive and
        // its late callbacks fail the current-player checks.
        release(false);

        final IjkMediaPlayer player = new IjkMediaPlayer();
        mMediaPlayer = player;
        ijkMediaPlayer = player;
        // Per-video values are cleared so nothing from the previous video affects measuring or
        // buffering state before this one is prepared.
        mCurrentBufferPercentage = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mVideoRotationDegree = 0;
        videoState = LwVideoState.OTHER;

        player.setOnPreparedListener(mPreparedListener);
        player.setOnCompletionListener(mCompletionListener);
        player.setOnErrorListener(mErrorListener);
        player.setOnInfoListener(mInfoListener);
        player.setOnBufferingUpdateListener(mBufferingUpdateListener);
        player.setOnSeekCompleteListener(mSeekCompleteListener);
        player.setOnTimedTextListener(mTimedTextListener);
        // Null when no surface exists yet; surfaceCreated attaches the display later.
        player.setDisplay(mSurfaceHolder);
        // Runs after the listeners are set and before the source is opened, so options the hook
        // sets are in place before preparation starts.
        if (on_createPlayer != null) {
            on_createPlayer.invoke(player);
        }

        try {
            player.setDataSource(mPath);
            player.prepareAsync();
            // Set only once prepareAsync has returned without throwing.
            mCurrentState = STATE_PREPARING;
        } catch (IllegalArgumentException | IllegalStateException e) {
            Log.w(TAG, "Unable to open content: " + mPath, e);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // Posted rather than called, so the error reaches listeners after openVideo returns;
            // if another open or a release replaced the player first, the current-player check
            // drops it.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mErrorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
        // Reports the new player together with its PREPARING or ERROR state.
        notifyChanged();
    }

    public void start() {
        // Before preparation only the request is stored; onPrepared calls start() again when
        // mTargetState is PLAYING.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
        notifyChanged();
    }

    public void pause() {
        // Pausing before preparation only cancels a pending play, since mTargetState becomes
        // PAUSED.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
        notifyChanged();
    }

    /** Seeks to msec; before preparation the seek is kept and made once prepared. */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            // onPrepared reaches this branch with the stored position, and clearing it keeps the
            // seek from being repeated.
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            // seekTo(30000) while preparing stores 30000, and onPrepared seeks there before it
            // starts playback.
            mSeekWhenPrepared = msec;
        }
    }

    /** Duration in milliseconds; 0 while no prepared player is there. */
    public int getDuration() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getDuration();
        }
        return 0;
    }

    /** Position in milliseconds; 0 while no prepared player is there. */
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getBufferPercentage() {
        // The stored percent is returned even before preparation, as long as a player exists.
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * Releases the player. clearTargetState also forgets a pending start().
     */
    public void release(boolean clearTargetState) {
        // A second release does nothing: it neither clears the target state nor notifies.
        if (mMediaPlayer == null) {
            return;
        }
        // The fields are cleared before reset and release, so callbacks the player fires meanwhile
        // fail the current-player checks.
        IMediaPlayer player = mMediaPlayer;
        mMediaPlayer = null;
        ijkMediaPlayer = null;
        player.reset();
        player.release();
        mCurrentState = STATE_IDLE;
        if (clearTargetState) {
            // release(true) also forgets a pending start(); openVideo uses release(false), so a
            // play requested before a source switch survives it.
            mTargetState = STATE_IDLE;
        }
        mCurrentBufferPercentage = 0;
        videoState = LwVideoState.OTHER;
        notifyChanged();
    }

    /**
     * Outside listeners are stored here and called from the private listeners, so they apply to
     * every player this view creates, later ones included.
     */
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    /**
     * True only in PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED with a player present.
     */
    private boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    private void notifyChanged() {
        // Read once, so a posted runnable calls the callback that was set when the change
        // happened.
        final Function0<Unit> callback = on_changed;
        if (callback == null) {
            return;
        }
        // On the main thread the callback runs before the calling method returns; from any other
        // thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.invoke();
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.invoke();
                }
            });
        }
    }

    /** Sizes the render area to the video's aspect ratio within the view. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super first measures the render view at the full area; the explicit measure below
        // replaces that with the fitted size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is excluded and the result floored at 0.
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        int renderWidth = width;
        int renderHeight = height;
        int videoWidth = mVideoWidth;
        int videoHeight = mVideoHeight;
        // A quarter-turned video is fitted with its sides swapped.
        if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
            videoWidth = mVideoHeight;
            videoHeight = mVideoWidth;
        }
        // Until the video size is known, or while the view has no size, the render view fills the
        // padded area.
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            // Compares aspect ratios by multiplying in long so large sizes can't overflow int. A
            // 1920x1080 video in a 1000x1000 area gives 1920*1000 > 1000*1080, so the render keeps
            // width 1000 and gets height 1000*1080/1920 = 562.
            if ((long) videoWidth * height > (long) width * videoHeight) {
                renderHeight = (int) ((long) width * videoHeight / videoWidth);
            } else {
                renderWidth = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        // EXACTLY imposes the computed size on the SurfaceView.
        mRenderView.measure(MeasureSpec.makeMeasureSpec(renderWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(renderHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Records the laid-out size; surfaceChanged may update it later with the surface's own
        // size.
        mSurfaceWidth = mRenderView.getWidth();
        mSurfaceHeight = mRenderView.getHeight();
    }

    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Kept so players created later get this surface; a player that already exists is
            // attached now.
            mSurfaceHolder = holder;
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mSurfaceWidth = width;
            mSurfaceHeight = height;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The player is detached from the destroyed surface; a later surfaceCreated attaches
            // it again.
            mSurfaceHolder = null;
            mSurfaceWidth = 0;
            mSurfaceHeight = 0;
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(null);
            }
        }
    };

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Ignores a player that was replaced or released before it finished preparing.
            if (mp != mMediaPlayer) {
                return;
            }
            // PREPARED is set before the outside listener runs, so that listener can already call
            // getDuration, seekTo or start.
            mCurrentState = STATE_PREPARED;
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            // Checked again because the outside listener may have opened a new path or released
            // this player.
            if (mp != mMediaPlayer) {
                return;
            }
            // Read before seekTo, which clears it once the seek is made.
            int seekToPosition = mSeekWhenPrepared;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            // start() moves to PLAYING and notifies; with no pending play the view stays PREPARED.
            if (mTargetState == STATE_PLAYING) {
                start();
            }
            // Remeasures now that mVideoWidth and mVideoHeight are known.
            requestLayout();
            notifyChanged();
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (mp != mMediaPlayer) {
                return;
            }
            // Setting the target as well means a later setVideoPath does not start playing unless
            // start() is called again.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            // Clears a buffering state that may still be set at the end.
            videoState = LwVideoState.OTHER;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
            notifyChanged();
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            if (mp != mMediaPlayer) {
                return true;
            }
            Log.d(TAG, "Error: " + what + "," + extra);
            mCurrentState = STATE_ERROR;
            // mCurrentState stays ERROR until openVideo or release replaces it, and
            // isInPlaybackState refuses direct player calls until then.
            mTargetState = STATE_ERROR;
            videoState = LwVideoState.OTHER;
            // With no outside listener the error counts as unhandled and is only logged.
            boolean handled = mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
            if (!handled) {
                Log.e(TAG, "Unhandled playback error " + what + "," + extra + " for " + mPath);
            }
            notifyChanged();
            // Always reports the error to the player as handled, whatever the outside listener
            // returned.
            return true;
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (mp != mMediaPlayer) {
                return true;
            }
            // Buffering start and end toggle videoState; other info codes leave it alone but are
            // still forwarded and notified.
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                videoState = LwVideoState.BUFFERING;
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                videoState = LwVideoState.OTHER;
            }
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(mp, what, extra);
            }
            notifyChanged();
            // Every info event is reported back as consumed.
            return true;
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener =
            new IMediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                    if (mp != mMediaPlayer) {
                        return;
                    }
                    // Stored even when no callback is set, so getBufferPercentage stays current;
                    // on_changed is not called for buffering updates.
                    mCurrentBufferPercentage = percent;
                    if (on_buffer_percent_update != null) {
                        on_buffer_percent_update.invoke(percent);
                    }
                }
            };

    private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener =
            new IMediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(IMediaPlayer mp) {
                    // Only a seek completed by the current player calls on_changed.
                    if (mp == mMediaPlayer) {
                        notifyChanged();
                    }
                }
            };

    private final IMediaPlayer.OnTimedTextListener mTimedTextListener =
            new IMediaPlayer.OnTimedTextListener() {
                @Override
                public void onTimedText(IMediaPlayer mp, String text) {
                    // getDataSource gives the source the player opened, so a listener can tell
                    // which source the text belongs to.
                    if (mp == mMediaPlayer && timed_text_listener != null) {
                        timed_text_listener.invoke(mp.getDataSource(), text);
                    }
                }
            };
}
