// Stand-in for a media player's format as the merged build names it (MediaFormat): video width and height, -1 when unknown.
package unnamed;

public class MediaFormat {
    public final int width;
    public final int height;

    public MediaFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
