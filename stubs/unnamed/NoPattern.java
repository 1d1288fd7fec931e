package unnamed;

// Stand-in for a paywall library's empty pattern (not served): the one value for "no pattern".
public final class NoPattern extends Pattern {
    public static final NoPattern INSTANCE = new NoPattern();

    private NoPattern() {
    }
}
