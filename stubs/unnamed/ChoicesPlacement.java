// Stand-in for the mobile ads SDK (not served): the corner of a native ad its ad choices icon sits in.
package unnamed;

public enum ChoicesPlacement {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
