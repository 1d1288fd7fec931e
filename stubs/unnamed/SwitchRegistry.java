// Stand-in for a Room DAO as the merged build names it (SwitchRegistry): its insertion adapter.
package unnamed;

public class SwitchRegistry {
    public final InsertAdapter adapter;

    public SwitchRegistry(InsertAdapter adapter) {
        this.adapter = adapter;
    }
}
