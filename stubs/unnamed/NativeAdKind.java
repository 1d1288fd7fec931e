// Stand-in for the mobile ads SDK (not served): the kinds of native ad a request may ask for.
package unnamed;

public enum NativeAdKind {
    NATIVE,
    CUSTOM_NATIVE,
    BANNER
}
