// Stand-in for a Room DAO as the merged build names it (WorkQueue): its insertion adapter.
package unnamed;

public class WorkQueue {
    public final InsertAdapter adapter;

    public WorkQueue(InsertAdapter adapter) {
        this.adapter = adapter;
    }
}
