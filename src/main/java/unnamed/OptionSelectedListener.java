package unnamed;

/**
 * Told which option of a bottom-sheet option list was picked, by its index in the list.
 */
public interface OptionSelectedListener {
    void onItemClick(int index);
}
