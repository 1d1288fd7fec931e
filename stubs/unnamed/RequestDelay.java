// Stand-in for the billing SDK's backend request delay (merged build name RequestDelay).
package unnamed;

public enum RequestDelay {
    NONE,
    DEFAULT,
    LONG
}
