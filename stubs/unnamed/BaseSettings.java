package unnamed;

// Stand-in for a grab bag of small library helpers that the merged build gathered under the name
// BaseSettings (ranges, ...): each static member does the one thing its callers need.
public final class BaseSettings {
    private BaseSettings() {
    }

    /**
     * The range from start up to but not including end.
     */
    public static IndexRange until(int start, int end) {
        return new IndexRange(start, end - 1, 1);
    }
}
