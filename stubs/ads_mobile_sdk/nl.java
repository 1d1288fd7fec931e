// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). nl: a loaded app open ad; b shows it. No ad loads here, so none is ever made.
package ads_mobile_sdk;

public final class nl {
    public final FullScreenShow b;

    public nl(FullScreenShow show) {
        this.b = show;
    }
}
