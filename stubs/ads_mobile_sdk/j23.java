// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). j23: a app open ad load request.
package ads_mobile_sdk;

public final class j23 {
    public final Object request;
    public final jx context;

    public j23(Object request, jx context) {
        this.request = request;
        this.context = context;
    }
}
