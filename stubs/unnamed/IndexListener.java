// Stand-in for an index-change callback (called ScrollListener in the merged build, where that
// name also means the app's own scroll listener class).
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);
}
