// Stand-in for the realtime database's assertion helper under the merged name y30 (not served): M fails with the
// message when the condition does not hold.
package unnamed;

public final class y30 {
    private y30() {
    }

    public static void M(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
