// Stand-in for one object case of the billing SDK's paywall button actions as the merged build names it (j40): a single shared instance.
package unnamed;

public final class j40 {
    public static final j40 INSTANCE = new j40();

    private j40() {
    }
}
