// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). i13: an ad request for an ad unit.
package ads_mobile_sdk;

public final class i13 {
    public final String adUnitId;

    public i13(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
