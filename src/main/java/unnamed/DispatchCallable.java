/*
 * Performs one user write on a SyncTree when called: an overwrite for kind 0, or a merge for any
 * other kind. Both branches keep a fixed order. They optionally clear the dispatcher queue, check
 * the write id against the pending builder's last timestamp and append a WriteRecord. They then
 * fold the data into the pending tree, advance the timestamp and return the events the SyncTree
 * collects for the matching operation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final byte kind;
    public final SyncTree syncTree;
    public final boolean clearFirst;
    public final CancelTag tag;
    public final long writeId;
    public final Iterable data;

    public DispatchCallable(SyncTree syncTree, boolean clearFirst, CancelTag cancelTag, Iterable iterable, long writeId, Iterable data, byte kind) {
        this.kind = kind;
        this.syncTree = syncTree;
        this.clearFirst = clearFirst;
        this.tag = cancelTag;
        this.writeId = writeId;
        this.data = data;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                SyncTree syncTree = this.syncTree;
                TreeNode node = (TreeNode) this.data;
                if (this.clearFirst) {
                    syncTree.dispatcher.clearQueue();
                }
                long j = this.writeId;
                EventBuilder eventBuilder = syncTree.pending;
                // Write ids must rise strictly: with a last timestamp of 7, id 8 passes the check
                // but a repeated 7 does not.
                StringFormatter2.checkState(j > ((Long) eventBuilder.lastTimestamp).longValue());
                ((ArrayList) eventBuilder.events).add(new WriteRecord((Object) Long.valueOf(j), (Object) this.tag, (Object) node));
                eventBuilder.tree = ((MergeTree) eventBuilder.tree).addEvent(this.tag, node);
                // The timestamp moves only after the record and tree are updated, so the next
                // write is compared against this id.
                eventBuilder.lastTimestamp = Long.valueOf(j);
                return syncTree.collectEventsForOperation(new OverwriteOperation(OperationOrigin.USER, this.tag, node));
            default:
                SyncTree syncTree2 = this.syncTree;
                // For any kind other than 0, data is cast to MergeTree and added with addTree
                // instead of addEvent.
                MergeTree merge = (MergeTree) this.data;
                if (this.clearFirst) {
                    syncTree2.dispatcher.clearQueue();
                }
                long j2 = this.writeId;
                EventBuilder eventBuilder2 = syncTree2.pending;
                StringFormatter2.checkState(j2 > ((Long) eventBuilder2.lastTimestamp).longValue());
                ((ArrayList) eventBuilder2.events).add(new WriteRecord((Object) Long.valueOf(j2), (Object) this.tag, (Object) merge));
                eventBuilder2.tree = ((MergeTree) eventBuilder2.tree).addTree(this.tag, merge);
                eventBuilder2.lastTimestamp = Long.valueOf(j2);
                return syncTree2.collectEventsForOperation(new MergeOperation(OperationOrigin.USER, this.tag, merge));
        }
    }
}
