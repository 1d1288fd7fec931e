// Stand-in for kotlin's intrinsic failure helpers as the merged build names them (m96).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class m96 {
    private m96() {
    }

    // A when over an enum met a constant it has no branch for.
    public static void b() {
        throw new NoWhenBranchMatchedException();
    }
}
