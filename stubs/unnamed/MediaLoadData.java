// Stand-in for a media player's description of loaded media data (merged build name, called Callback in one place): the track type and the format loaded.
package unnamed;

public class MediaLoadData {
    public final int trackType;
    public final MediaFormat format;

    public MediaLoadData(int trackType, MediaFormat format) {
        this.trackType = trackType;
        this.format = format;
    }
}
