// Stand-in for kotlin's intrinsic failure helpers as a further merged name (ErrorUtils).
package unnamed;

import kotlin.NoWhenBranchMatchedException;


public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalArgument(long value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
