// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). y42: a loaded native ad. No ad loads here, so none is ever made.
package ads_mobile_sdk;

import unnamed.NativeAdHolder;

public final class y42 extends NativeAdHolder {

    public y42(Object adController) {
        super(adController);
    }

    // The ad's assets under the merged build's names: d headline, f body, g call to action,
    // h advertiser, j star rating, k store, l price, m icon.
    public String d;
    public String f;
    public String g;
    public String h;
    public Double j;
    public String k;
    public String l;
    public unnamed.AdImage m;
}
