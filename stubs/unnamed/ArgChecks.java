// Stand-in for guava's precondition checks as the merged build names them (ArgChecks).
package unnamed;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
