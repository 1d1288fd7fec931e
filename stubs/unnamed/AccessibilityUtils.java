// Stand-in for a merged library's static helpers (not served; merged build name
// AccessibilityUtils). readMetadata: the emoji font's metadata table, kept as the raw read-only
// table (nothing parses it here).
package unnamed;

import android.view.View;

import java.nio.ByteBuffer;

public final class AccessibilityUtils {
    private AccessibilityUtils() {
    }

    public static Object readMetadata(ByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }

    /** Sets the text accessibility services read for view. */
    public static void setContentDescription(View view, CharSequence text) {
        view.setContentDescription(text);
    }


    // An internal assertion of merged library code.
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
