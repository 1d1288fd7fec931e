// Stand-in for a merged library's precondition helpers (not served; merged build name Checks).
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    // A failed internal consistency check.
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }


    // A late-initialised property read before it was set.
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static <T> T checkStateNotNull(T value, String message) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
        return value;
    }

    // Equality that treats two nulls as equal.
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }


    // A failed internal assertion.
    public static void hardAssert(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
