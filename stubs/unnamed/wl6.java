// Stand-in for a library internal that the merged build names wl6: the crypto library's logger.
package unnamed;

import android.util.Log;

public final class wl6 {
    private wl6() {
    }

    // The collections library's unreachable branch (merged name b): a reference strength it does
    // not know.
    public static void b() {
        throw new AssertionError();
    }

    public static void i(String message) {
        Log.w("Crypto", message);
    }
}
