/*
 * Keeps a tree of sync points keyed by path and passes server and user operations through it,
 * collecting the events each affected node produces. Overwrites, acks and registration changes run
 * as tasks inside the storage transaction, and their event lists are returned. applyOperation
 * starts at the root with no server cache and a WriteView over the pending writes, and applyToTree
 * descends one path key per call. Query tags are tracked in both directions through two maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SyncTree {

    /**
     * The first tag handed out is 1.
     */
    public long nextQueryTag = 1L;
    public PathTree syncPointTree = PathTree.EMPTY;
    public final PendingWrites pendingWrites;
    /**
     * tagToQuery and queryToTag map the same pairs in both directions.
     */
    public final HashMap tagToQuery;
    public final HashMap queryToTag;
    public final HashSet keptQueries;
    public final ListenHandler listenHandler;
    public final StorageRunner storage;
    public final TaggedLogger logger;

    /**
     * Pending writes start with an empty merge, no writes and -1 as the last write id.
     */
    public SyncTree(LogProvider logProvider, StorageRunner storage, ListenHandler listenHandler) {
        PendingWrites writes = new PendingWrites();
        writes.visibleWrites = WriteMerge.EMPTY;
        writes.allWrites = new ArrayList<>();
        writes.lastWriteId = -1L;
        this.pendingWrites = writes;
        this.tagToQuery = new HashMap<>();
        this.queryToTag = new HashMap<>();
        this.keptQueries = new HashSet<>();
        this.listenHandler = listenHandler;
        this.storage = storage;
        this.logger = logProvider.getLogger("SyncTree");
    }

    /**
     * Adds to the list every view at or below the tree, depth first. A node with a complete view
     * contributes only that view, and its children are skipped.
     */
    public static void collectViews(PathTree tree, ArrayList list) {
        SyncNode node = (SyncNode) tree.value;
        if (node != null) {
            // a complete view covers everything below it
            if (node.hasCompleteView()) {
                list.add(node.getCompleteView());
                return;
            }
            // Nodes without a complete view add their query views and recursion continues into
            // every child.
            list.addAll(node.getQueryViews());
        }
        Iterator iterator = tree.children.iterator();
        while (iterator.hasNext()) {
            collectViews((PathTree) ((Map.Entry) iterator.next()).getValue(), list);
        }
    }

    /**
     * A non-default query that loads all data is swapped for the default query at the same path.
     * Other queries are returned unchanged.
     */
    public static QueryKey queryForListening(QueryKey query) {
        return query.params.loadsAllData() && !query.isDefault() ? QueryKey.defaultAt(query.path) : query;
    }

    /**
     * Runs inside a storage transaction and returns the events the task produces.
     */
    public final List ackUserWrite(long writeId, boolean revert, boolean persist, TimeSource serverClock) {
        AckWriteTask task = new AckWriteTask(this, persist, writeId, revert, serverClock);
        return (List) storage.runInTransaction(task);
    }

    public final List addEventRegistration(EventEntry registration, boolean skipListenSetup) {
        AddRegistrationTask task = new AddRegistrationTask(this, registration, skipListenSetup);
        return (List) storage.runInTransaction(task);
    }

    public final ArrayList applyToDescendants(TreeOperation operation, PathTree tree, DataNode serverCache, WriteView writes) {
        SyncNode node = (SyncNode) tree.value;
        // A given server cache takes priority. Otherwise the node's complete cache at its own path
        // is used, if any.
        DataNode cache = serverCache == null && node != null ? node.getCompleteServerCache(NodePath.EMPTY) : serverCache;
        ArrayList list = new ArrayList<>();
        // Children are visited first, so their events come before this node's events in the list.
        tree.children.traverse(new ChildOperationVisitor(this, cache, writes, operation, list));
        if (node != null) {
            list.addAll(node.applyOperation(operation, writes, cache));
        }
        return list;
    }

    /**
     * Walks down the operation path. Each level passes the child operation, the child's part of
     * the server cache and a WriteView one key deeper. Each node met along the way also applies
     * the full operation.
     */
    public final ArrayList applyToTree(TreeOperation operation, PathTree tree, DataNode serverCache, WriteView writes) {
        NodePath path = (NodePath) operation.path;
        if (path.isEmpty()) {
            return applyToDescendants(operation, tree, serverCache, writes);
        }
        SyncNode node = (SyncNode) tree.value;
        if (serverCache == null && node != null) {
            serverCache = node.getCompleteServerCache(NodePath.EMPTY);
        }
        ArrayList list = new ArrayList<>();
        PathKey front = path.getFront();
        // A null child operation or a missing child tree stops the descent at this level.
        TreeOperation childOperation = operation.forChild(front);
        PathTree childTree = (PathTree) tree.children.get(front);
        if (childTree != null && childOperation != null) {
            // A null server cache stays null for the child. Otherwise only the child at the front
            // key is passed on.
            list.addAll(applyToTree(childOperation, childTree, serverCache != null ? serverCache.getChild(front) : null, new WriteView(((NodePath) writes.path).child(front), (PendingWrites) writes.writes, (byte) 1)));
        }
        if (node != null) {
            list.addAll(node.applyOperation(operation, writes, serverCache));
        }
        return list;
    }

    /**
     * Entry point for untagged operations; events come from every node along the operation path
     * and every node below its end.
     */
    public final ArrayList applyOperation(TreeOperation operation) {
        PathTree tree = this.syncPointTree;
        NodePath root = NodePath.EMPTY;
        return applyToTree(operation, tree, null, new WriteView(root, pendingWrites, (byte) 1));
    }

    public final List applyServerOverwrite(NodePath path, DataNode newData) {
        PathOperationTask task = new PathOperationTask(this, path, newData, (byte) 0);
        return (List) storage.runInTransaction(task);
    }

    public final ArrayList applyTaggedOperation(QueryKey query, TreeOperation operation) {
        NodePath path = query.path;
        // Tagged operations go straight to the sync point at the query's path, with no server
        // cache passed.
        SyncNode node = (SyncNode) this.syncPointTree.valueAt(path);
        Checks.require("Missing sync point for query tag that we're tracking", node != null);
        return node.applyOperation(operation, new WriteView(path, pendingWrites, (byte) 1), null);
    }

    public final List applyUserOverwrite(NodePath path, DataNode newDataUnresolved, DataNode newData, long writeId, boolean visible) {
        UserWriteTask task = new UserWriteTask(this, visible, path, newDataUnresolved, writeId, newData, (byte) 0);
        return (List) storage.runInTransaction(task);
    }

    /**
     * Finds the closest ancestor of the path that has a complete server cache, then asks the
     * pending writes for the complete cache at the path, leaving out the given write ids.
     */
    public final DataNode calcCompleteEventCache(NodePath path, ArrayList writeIdsToExclude) {
        PathTree tree = this.syncPointTree;
        SyncNode rootNode = (SyncNode) tree.value;
        NodePath pathSoFar = NodePath.EMPTY;
        DataNode serverCache = null;
        NodePath pathToFollow = path;
        // walk down the path until a sync point with a complete server cache is found
        do {
            PathKey front = pathToFollow.getFront();
            pathToFollow = pathToFollow.popFront();
            pathSoFar = pathSoFar.child(front);
            NodePath relativePath = NodePath.relative(pathSoFar, path);
            // A null front key means the path is used up, so the walk falls back to the empty
            // tree.
            if (front != null) {
                tree = tree.child(front);
            } else {
                tree = PathTree.EMPTY;
            }
            SyncNode node = (SyncNode) tree.value;
            if (node != null) {
                serverCache = node.getCompleteServerCache(relativePath);
            }
        } while (!pathToFollow.isEmpty() && serverCache == null);
        // serverCache may still be null here if no node on the path held a complete cache.
        return pendingWrites.calculateCompleteCache(path, serverCache, writeIdsToExclude, true);
    }

    public final List removeEventRegistration(QueryKey query, EventEntry registration, QueryError cancelError, boolean skipListenSetup) {
        RemoveRegistrationTask task = new RemoveRegistrationTask(this, query, registration, cancelError, skipListenSetup);
        return (List) storage.runInTransaction(task);
    }

    /**
     * Returns null for a query that has no tag.
     */
    public final QueryTag tagForQuery(QueryKey query) {
        return (QueryTag) queryToTag.get(query);
    }
}
