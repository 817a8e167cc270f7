// Stand-in for the native player library's player interface: the calls and listener types the
// app's video view uses, implemented by the decoding-free IjkMediaPlayer stand-in.
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

/**
 * Player contract used by IjkVideoView. Every callback is delivered on the main Looper.
 */
public interface IMediaPlayer {

    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    int MEDIA_ERROR_UNKNOWN = 1;

    /**
     * Sets the media location (URL or file path).
     *
     * @throws IllegalArgumentException if path is null or empty
     */
    void setDataSource(String path);

    /** Starts preparing; the prepared callback follows on the main Looper. */
    void prepareAsync();

    /** The surface the video is drawn on, or null when there is none. */
    void setDisplay(SurfaceHolder holder);

    void start();

    void pause();

    /** Returns the player to idle: drops the data source, pending callbacks and audio outputs. */
    void reset();

    /** Frees the player for good; no callback is delivered afterwards. */
    void release();

    boolean isPlaying();

    /** Playback position in milliseconds. */
    long getCurrentPosition();

    /** Duration in milliseconds, 0 while unknown. */
    long getDuration();

    /** Seeks to msec; the seek-complete callback follows on the main Looper. */
    void seekTo(long msec);

    int getVideoWidth();

    int getVideoHeight();

    String getDataSource();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnTimedTextListener(OnTimedTextListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        /** percent: share of the media (0..100) that is buffered. */
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnErrorListener {
        /** Returns true when the error was handled. */
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        /** Returns true when the info was handled. */
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    /**
     * The library's timed-text callback passes an IjkTimedText object; this stub passes the
     * subtitle as a plain String.
     */
    interface OnTimedTextListener {
        /** text: the subtitle text now due, or null when the current one ends. */
        void onTimedText(IMediaPlayer mp, String text);
    }
}
