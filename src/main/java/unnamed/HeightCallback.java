package unnamed;

/**
 * Told the height of a page's content once it is known, for example after the first layout pass.
 */
public interface HeightCallback {
    void onHeight(int height);
}
