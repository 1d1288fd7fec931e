// Stand-in for the work library's processor of running work (not served internal; merged name): the
// running wrappers by work spec id and the listeners told when one finishes.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class ExecutionTracker {
    public static final String TAG = "Processor";
    public final Object lock = new Object();
    public final HashMap<String, WorkWrapper> running = new HashMap<>();
    public final ArrayList<CompletionListener> listeners = new ArrayList<>();

    public WorkWrapper getRunning(String workSpecId) {
        return this.running.get(workSpecId);
    }

    public WorkWrapper removeRunning(String workSpecId) {
        return this.running.remove(workSpecId);
    }
}
