// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). l2: what an ad controller serves: its format and ad unit.
package ads_mobile_sdk;

public final class l2 {
    public final ma3 format;
    public final String adUnitId;

    public l2(ma3 format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }
}
