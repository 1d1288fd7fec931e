// Stand-in for a Room DAO as the merged build names it (EntryDao): its insertion adapter.
package unnamed;

public class EntryDao {
    public final InsertAdapter adapter;

    public EntryDao(InsertAdapter adapter) {
        this.adapter = adapter;
    }
}
