// Stand-in for one object case of the billing SDK's paywall button actions as the merged build names it (f40): a single shared instance.
package unnamed;

public final class f40 {
    public static final f40 INSTANCE = new f40();

    private f40() {
    }
}
