package unnamed;

/**
 * Told which option of a choice sheet was picked.
 */
public interface OptionPickListener {
    void select(int option);
}
