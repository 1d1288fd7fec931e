// Stand-in for the Kotlin runtime's intrinsic checks (merged build name Assertions): a `when` over an
// enum that met a value none of its branches covers.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Assertions {
    // A switch over every value met one it does not list.
    public static void b() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    private Assertions() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    // A `when` branch that cannot be reached was reached.
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }


    public static void unreachable(String message) {
        throw new IllegalStateException(message);
    }

    // A `when` over every value met one none of its branches lists.
    public static void failUnmatched() {
        throw new NoWhenBranchMatchedException();
    }

    // An index outside a list's bounds, with the message built by the caller.
    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    // A serialized form named a field index the reader does not know.
    public static void reportUnknown(int index) {
        throw new IllegalArgumentException("An unknown field for index " + index);
    }

    public static void throwUnknownField(int index) {
        throw new IllegalArgumentException("An unknown field for index " + index);
    }

    public static void unknownField(int index) {
        throw new IllegalArgumentException("An unknown field for index " + index);
    }

    // An interruption the caller cannot declare, passed on unchecked.
    public static void rethrow(InterruptedException e) {
        throw new IllegalStateException(e);
    }

    // A member that has no implementation.
    public static void throwNotImplemented() {
        throw new kotlin.NotImplementedError();
    }

    // An operation the collection does not support.
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    // Reports a broken expectation without stopping: the message goes to the error log.
    public static void reportError(String message) {
        android.util.Log.e("Assertions", message);
    }
}
