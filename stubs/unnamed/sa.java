// Stand-in for a library check helper under the merged name sa (not served): o fails with the
// given message.
package unnamed;

public final class sa {
    private sa() {
    }

    public static void o(String message) {
        throw new IllegalStateException(message);
    }
}
