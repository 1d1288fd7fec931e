// Stand-in for a library's synchronised data source (not served; merged name): the record it holds,
// the analytics collector, the payload store with its owner, and a dispatch that runs a task on the
// thread it was set up with (the calling thread when none).
package unnamed;

import java.util.concurrent.Executor;

public class DataSync {
    public Object record;
    public EventCollector collector;
    public PayloadStore store = new PayloadStore();
    public StoreOwner storeOwner;
    public Executor executor;

    public void dispatch(Invocable task) {
        if (this.executor != null) {
            this.executor.execute(task::invoke);
        } else {
            task.invoke();
        }
    }

    // The request fails with the sync's error; a null callback is skipped.
    public void failRequest(ConsentEvent error, RequestCallback callback) {
        if (callback != null) {
            callback.invoke(error);
        }
    }
}
