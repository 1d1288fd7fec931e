// Stand-in for the realtime database's listener registration step as the merged build names it (AddRegistrationTask). The stand-in keeps no sync points, so a registration raises no events.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;


public class AddRegistrationTask implements Callable {
    public final SyncTree syncTree;
    public final EventEntry registration;
    public final boolean skipListenSetup;

    public AddRegistrationTask(SyncTree syncTree, EventEntry registration, boolean skipListenSetup) {
        this.syncTree = syncTree;
        this.registration = registration;
        this.skipListenSetup = skipListenSetup;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
