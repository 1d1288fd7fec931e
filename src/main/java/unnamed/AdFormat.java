package unnamed;

/**
 * The ad formats the app shows, with the name analytics events give each.
 */
public enum AdFormat {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    APPOPEN("app_open");

    public final String analyticsName;

    AdFormat(String analyticsName) {
        this.analyticsName = analyticsName;
    }
}
