// Stand-in for the native player library's stream metadata: the audio stream the decoding-free
// IjkMediaPlayer stand-in describes.
package tv.danmaku.ijk.media.player;

/**
 * Metadata with the selected audio stream.
 */
public class IjkMediaMeta {

    /**
     * Only the audio stream is kept here; the library's metadata also carries the format, the
     * video stream and the full stream list.
     */
    public IjkStreamMeta mAudioStream;

    /** One audio stream of the container. */
    public static class IjkStreamMeta {

        public int mSampleRate;
        public int mChannels;
    }
}
