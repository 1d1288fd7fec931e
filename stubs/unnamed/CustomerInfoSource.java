// Stand-in for the billing SDK's origin of a customer info (not served; merged name): where it came
// from; get() is the main source.
package unnamed;

public enum CustomerInfoSource {
    MAIN,
    LOAD_SHEDDER,
    OFFLINE_ENTITLEMENTS;

    public static CustomerInfoSource get() {
        return MAIN;
    }
}
