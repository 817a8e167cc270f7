/*
 * Two video states, telling buffering apart from everything else.
 */
package tv.danmaku.ijk.media.example.widget.media;

public enum LwVideoState {

    /**
     * Catch-all for any state that is not buffering.
     */
    OTHER,
    BUFFERING,  //视频缓冲

}
