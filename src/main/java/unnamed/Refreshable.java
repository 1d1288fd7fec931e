package unnamed;

/**
 * Something that reloads what it shows when asked.
 */
public interface Refreshable {
    void refresh();
}
