// Stand-in for the realtime database's view cache (not served; merged name Merged): the event
// cache (what listeners see) and the server cache.
package unnamed;

public class Merged {
    public final Object eventCache;
    public final Object serverCache;

    public Merged(ScopedFilter eventCache, ScopedFilter serverCache, boolean unused, byte kind) {
        this.eventCache = eventCache;
        this.serverCache = serverCache;
    }

    public Merged updateEventSnap(Filter2 eventSnap, boolean complete, boolean filtered) {
        return new Merged(new ScopedFilter(eventSnap, complete, filtered), (ScopedFilter) this.serverCache, false, (byte) 22);
    }

    // The server node when the server cache is complete, else null.
    public Event completeServerSnap() {
        ScopedFilter server = (ScopedFilter) this.serverCache;
        return server.allowEmpty ? server.filter.node : null;
    }
}
