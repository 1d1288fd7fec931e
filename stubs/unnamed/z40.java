// Stand-in for one object case of the billing SDK's paywall button actions as the merged build names it (z40): a single shared instance.
package unnamed;

public final class z40 {
    public static final z40 INSTANCE = new z40();

    private z40() {
    }
}
