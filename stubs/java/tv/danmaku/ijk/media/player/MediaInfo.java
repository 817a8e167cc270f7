// Stand-in for the native player library's media description: what the IjkMediaPlayer stand-in
// reports about its (nominal, undecoded) stream once prepared.
package tv.danmaku.ijk.media.player;

/**
 * Media description returned by IjkMediaPlayer.getMediaInfo() after preparation.
 */
public class MediaInfo {

    /** Stream metadata. */
    public IjkMediaMeta mMeta;
}
