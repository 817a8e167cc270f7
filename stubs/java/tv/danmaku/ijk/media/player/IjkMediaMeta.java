// Stand-in for the native player library's stream metadata: the fixed stream the decoding-free
// IjkMediaPlayer stand-in describes (container duration, one video and one audio stream).
package tv.danmaku.ijk.media.player;

/**
 * Container metadata with the selected video and audio streams (either may be null).
 */
public class IjkMediaMeta {

    /** Container duration in microseconds. */
    public long mDurationUs;

    public IjkStreamMeta mVideoStream;

    public IjkStreamMeta mAudioStream;

    @Override
    public String toString() {
        return "IjkMediaMeta{durationUs=" + mDurationUs
                + ", video=" + mVideoStream + ", audio=" + mAudioStream + "}";
    }

    /**
     * One stream of the container. Video fields are 0 on audio streams and the other way round.
     */
    public static class IjkStreamMeta {

        public static final String TYPE_VIDEO = "video";
        public static final String TYPE_AUDIO = "audio";

        public int mIndex;
        public String mType;
        public String mCodecName;

        public int mWidth;
        public int mHeight;

        public int mSampleRate;
        public int mChannels;

        public IjkStreamMeta(int index, String type, String codecName) {
            this.mIndex = index;
            this.mType = type;
            this.mCodecName = codecName;
        }

        @Override
        public String toString() {
            if (TYPE_AUDIO.equals(mType)) {
                return "#" + mIndex + " audio " + mCodecName + " " + mSampleRate + "Hz " + mChannels + "ch";
            }
            return "#" + mIndex + " " + mType + " " + mCodecName + " " + mWidth + "x" + mHeight;
        }
    }
}
