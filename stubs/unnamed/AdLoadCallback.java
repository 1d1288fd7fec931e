// Stand-in for the mobile ads SDK (not served): the callback of an ad load.
package unnamed;

public interface AdLoadCallback {
    void onAdFailedToLoad(AdLoadError error);
}
