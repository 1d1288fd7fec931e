// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). z13: a native ad load request.
package ads_mobile_sdk;

public final class z13 {
    public final Object request;
    public final jx context;

    public z13(Object request, jx context) {
        this.request = request;
        this.context = context;
    }
}
