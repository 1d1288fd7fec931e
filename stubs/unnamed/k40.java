// Stand-in for one object case of the billing SDK's paywall button actions as the merged build names it (k40): a single shared instance.
package unnamed;

public final class k40 {
    public static final k40 INSTANCE = new k40();

    private k40() {
    }
}
