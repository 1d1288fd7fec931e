// Stand-in for the Kotlin runtime's intrinsic checks (merged build name Assertions): a `when` over an
// enum that met a value none of its branches covers.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Assertions {
    private Assertions() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
