// Stand-in for the realtime database's pending-write tree for one view (not served; merged name
// ChangeSet). This stand-in holds no local writes, so every answer comes from the server data.
package unnamed;

public class ChangeSet {
    public final Object builder;
    public final Object path;

    public ChangeSet(EventBuilder builder, CancelTag path) {
        this.builder = builder;
        this.path = path;
    }

    // A local write covering path, or null: there are none.
    public Event shadowingWrite(CancelTag path) {
        return null;
    }

    // The child when the cache is complete for it, else null.
    public Event completeChild(Element2 childKey, ScopedFilter cache) {
        return cache.matches(childKey) ? cache.filter.node.getImmediateChild(childKey) : null;
    }

    public Event completeEventChildren(Event serverChildren) {
        return serverChildren;
    }

    // The event data at path after a server overwrite: with no writes, the server's.
    public Event eventCacheAfterServerOverwrite(CancelTag path, Event eventCache, Event serverCache) {
        return serverCache.getChild(path);
    }
}
