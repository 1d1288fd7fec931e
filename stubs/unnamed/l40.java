// Stand-in for one object case of the billing SDK's paywall button actions as the merged build names it (l40): a single shared instance.
package unnamed;

public final class l40 {
    public static final l40 INSTANCE = new l40();

    private l40() {
    }
}
