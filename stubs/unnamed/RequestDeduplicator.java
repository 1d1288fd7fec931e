// Stand-in for Firebase's in-flight request deduplicator as the merged build names it (RequestDeduplicator).
package unnamed;

public class RequestDeduplicator {
    public final PendingRequestMap pending = new PendingRequestMap();
}
