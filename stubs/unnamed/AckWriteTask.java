// Stand-in for the realtime database's write acknowledgement step as the merged build names it (AckWriteTask). The stand-in keeps no writes, so an acknowledgement raises no events.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;


public class AckWriteTask implements Callable {
    public final SyncTree syncTree;
    public final boolean persist;
    public final long writeId;
    public final boolean revert;
    public final TimeSource serverClock;

    public AckWriteTask(SyncTree syncTree, boolean persist, long writeId, boolean revert, TimeSource serverClock) {
        this.syncTree = syncTree;
        this.persist = persist;
        this.writeId = writeId;
        this.revert = revert;
        this.serverClock = serverClock;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
