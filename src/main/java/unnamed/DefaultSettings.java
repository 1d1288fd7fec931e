/*
 * Holds one shared Content built from five AnalyticsParams.EMPTY values and false.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final Content DEFAULT;

    static {
        AnalyticsParams empty = AnalyticsParams.EMPTY;
        DEFAULT = new Content(empty, empty, empty, empty, empty, false);
    }
}
