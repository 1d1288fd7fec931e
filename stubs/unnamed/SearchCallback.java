// Stand-in for a callback of the app's search and list views (merged build name SearchCallback): a search's failure message, clearing the search focus, and a database query's new result, which it hears as a SnapshotListener of the chat database stand-in.
package unnamed;

public interface SearchCallback extends SnapshotListener {
    void onEvent(CancelRequest request);

    void clearSearchFocus();

    void applyUpdate(DataUpdate update);

    @Override
    default void onDataChange(SnapshotResult snapshot) {
        applyUpdate(new DataUpdate(snapshot));
    }
}
