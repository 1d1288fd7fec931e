// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). ma3: the ad formats.
package ads_mobile_sdk;

public enum ma3 {
    BANNER,
    INTERSTITIAL,
    APP_OPEN,
    NATIVE
}
