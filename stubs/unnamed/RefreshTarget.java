// Stand-in for a screen part that can be flagged for a refresh (merged build name RefreshTarget).
package unnamed;

public class RefreshTarget {
    public boolean refreshRequested;
}
