// Stand-in for the mobile ads SDK (not served): the provider of nothing.
package unnamed;

public final class EmptyFactories {
    public static final ads_mobile_sdk.ok1 EMPTY = ads_mobile_sdk.ok1.a(null);
}
