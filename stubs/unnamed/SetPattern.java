package unnamed;

// Stand-in for a paywall library's pattern that sets a named value to a target (not served).
public final class SetPattern extends Pattern {
    public final String name;
    public final Object target;

    public SetPattern(String name, Object target) {
        this.name = name;
        this.target = target;
    }
}
