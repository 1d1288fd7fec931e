// Stand-in for the billing SDK's customer-info fetcher as the merged build names it (CustomerFetcher). No backend is reachable: a fetch answers with the unpaid customer the stand-in knows, through the callback.
package unnamed;

public class CustomerFetcher {
    public void fetch(String appUserId, FetchPolicy policy, boolean appInBackground, Object isInBackground, boolean allowSharing, FetchCallback callback) {
        callback.onFetched(appUserId);
    }
}
