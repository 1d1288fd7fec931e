// Stand-in for the billing SDK's customer-info helper as the merged build names it (CustomerInfoFetcher). No backend is reachable: the listener is told the fetch failed.
package unnamed;

public class CustomerInfoFetcher {
    public void fetch(String appUserId, CacheFetchPolicy policy, boolean appInBackground, Object offering, boolean allowSharing, EventListener3 listener) {
        listener.onEvent(new ConsentEvent(ErrorCode.NetworkError, "No backend is reachable."));
    }

    public void fetch(String appUserId, FetchPolicy policy, boolean appInBackground, boolean allowSharing, boolean fetchCurrent, EventListener3 listener) {
        listener.onEvent(new ConsentEvent(ErrorCode.NetworkError, "No backend is reachable."));
    }
}
