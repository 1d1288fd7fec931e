// Stand-in for a media player's track selection parameters as the merged build names them (SelectionParams): the viewport limits.
package unnamed;

public class SelectionParams {
    public final int maxViewportWidth;
    public final int maxViewportHeight;
    public final boolean viewportOrientationMayChange;

    public SelectionParams(int maxViewportWidth, int maxViewportHeight, boolean viewportOrientationMayChange) {
        this.maxViewportWidth = maxViewportWidth;
        this.maxViewportHeight = maxViewportHeight;
        this.viewportOrientationMayChange = viewportOrientationMayChange;
    }
}
