package unnamed;

// Stand-in for a paywall library's text pattern (not served), under the merged name: the base of
// a pattern that sets a value (SetPattern) and of the empty pattern (NoPattern).
public abstract class Pattern {
}
