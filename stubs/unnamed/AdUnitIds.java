// Stand-in for the mobile ads SDK (not served): the ad unit an ad request is made for.
package unnamed;

public final class AdUnitIds {

    public static String resolve(String adUnitId) {
        return adUnitId == null ? "" : adUnitId.trim();
    }
}
