// Stand-in for a media player's video track candidate as the merged build names it (VideoTrackInfo).
package unnamed;

public class VideoTrackInfo {
    public final int rendererIndex;
    public final FormatGroup group;
    public final int trackIndex;
    public final SelectionParams params;
    public final int formatSupport;
    public final int mixedSupport;
    public final boolean withinViewport;

    /**
     * Only stores its arguments; the media library's video track info also derives constraint
     * checks, bitrate and selection eligibility from the format.
     */
    public VideoTrackInfo(int rendererIndex, FormatGroup group, int trackIndex, SelectionParams params, int formatSupport, int mixedSupport, boolean withinViewport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.formatSupport = formatSupport;
        this.mixedSupport = mixedSupport;
        this.withinViewport = withinViewport;
    }
}
