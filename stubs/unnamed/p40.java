// Stand-in for one object case of the billing SDK's paywall button actions as the merged build names it (p40): a single shared instance.
package unnamed;

public final class p40 {
    public static final p40 INSTANCE = new p40();

    private p40() {
    }
}
