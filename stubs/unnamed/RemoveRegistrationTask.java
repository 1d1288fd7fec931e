// Stand-in for the realtime database's listener removal step as the merged build names it (RemoveRegistrationTask).
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;


/**
 * Its call method ignores every field and returns an empty list, unlike the database's removal
 * step.
 */
public class RemoveRegistrationTask implements Callable {
    public final SyncTree syncTree;
    public final QueryKey query;
    public final EventEntry registration;
    public final QueryError cancelError;
    public final boolean skipListenSetup;

    public RemoveRegistrationTask(SyncTree syncTree, QueryKey query, EventEntry registration, QueryError cancelError, boolean skipListenSetup) {
        this.syncTree = syncTree;
        this.query = query;
        this.registration = registration;
        this.cancelError = cancelError;
        this.skipListenSetup = skipListenSetup;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
