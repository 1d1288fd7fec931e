// Stand-in for a Room DAO as the merged build names it (TaskHandler): its insertion adapter.
package unnamed;

public class TaskHandler {
    public final InsertAdapter adapter;

    public TaskHandler(InsertAdapter adapter) {
        this.adapter = adapter;
    }
}
