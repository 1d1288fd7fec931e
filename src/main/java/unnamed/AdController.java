/*
 * Interface for a controller that loads and shows ads by request and reports size, spec, info,
 * listener and lifecycle.
 */
package unnamed;

public interface AdController {
    ads_mobile_sdk.s24 getAdSize();

    Object loadAd(ads_mobile_sdk.i13 request);

    void showAd(ads_mobile_sdk.i13 request);

    void setListener(sc4 listener);

    ads_mobile_sdk.l2 getAdSpec();

    void destroy();

    AdInfo getAdInfo();

    sc4 getResponseInfo();
}
