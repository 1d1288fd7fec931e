package unnamed;

/**
 * Told which of the pull-down action icons was picked: its index in the order the icons were
 * added (0 previous, 1 refresh or current, 2 next on the grid pages).
 */
public interface SwipeListener {
    void onSwipe(int index);
}
