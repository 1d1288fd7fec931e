// Stand-in for the app's player-list filter callback (merged build name FilterCallback): apply a text filter.
package unnamed;

public interface FilterCallback {
    void applyFilter(String query);
}
