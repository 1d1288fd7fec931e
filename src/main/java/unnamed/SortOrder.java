/*
 * Two values that set whether an ordering runs top down or bottom up.
 */
package unnamed;

public enum SortOrder {
    TOP_DOWN,
    BOTTOM_UP
}
