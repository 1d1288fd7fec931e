// Stand-in for a media player's track-info factory as the merged build names it (TrackInfoFactory): the selectable tracks of one group.
package unnamed;

public interface TrackInfoFactory {
    TrackSequence createTrackInfos(int rendererIndex, FormatGroup group, int[] formatSupport);
}
