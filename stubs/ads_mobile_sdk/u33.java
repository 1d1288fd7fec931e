// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). u33: a interstitial ad load request.
package ads_mobile_sdk;

public final class u33 {
    public final Object request;
    public final jx context;

    public u33(Object request, jx context) {
        this.request = request;
        this.context = context;
    }
}
