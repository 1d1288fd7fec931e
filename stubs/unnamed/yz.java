// Stand-in for a library internal that the merged build names yz (not served): only what OfflineInfoManager uses.
package unnamed;

public class yz {
    // The offline customer-info calculator: the stand-in store holds no purchases, so there is
    // nothing to compute offline and the error callback gets CustomerInfoError.
    public void n(oc onSuccess, hc onError, String appUserId) {
        onError.invoke(new s24(t24.CustomerInfoError, "No purchases found to calculate offline customer info for " + appUserId + "."));
    }
}
