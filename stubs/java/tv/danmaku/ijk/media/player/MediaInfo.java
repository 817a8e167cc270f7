// Stand-in for the native player library's media description: what the IjkMediaPlayer stand-in
// reports about its (nominal, undecoded) stream once prepared.
package tv.danmaku.ijk.media.player;

/**
 * Media description returned by IjkMediaPlayer.getMediaInfo() after preparation.
 */
public class MediaInfo {

    /** Name of the player that produced this description. */
    public String mMediaPlayerName;

    /** Container and stream metadata. */
    public IjkMediaMeta mMeta;

    public MediaInfo(String mediaPlayerName, IjkMediaMeta meta) {
        this.mMediaPlayerName = mediaPlayerName;
        this.mMeta = meta;
    }

    @Override
    public String toString() {
        return "MediaInfo{" + mMediaPlayerName + ", " + mMeta + "}";
    }
}
