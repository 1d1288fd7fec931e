// Stand-in for a media player's track group as the merged build names it (FormatGroup): the formats of one group.
package unnamed;

public class FormatGroup {
    public final int length;
    public final MediaFormat[] formats;

    public FormatGroup(MediaFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
