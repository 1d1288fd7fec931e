// Stand-in for the standard library's failure of a switch that lists every value (merged helper
// name): reaching it throws the served NoWhenBranchMatchedException.
package unnamed;

public final class ExhaustiveWhen {
    private ExhaustiveWhen() {
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
