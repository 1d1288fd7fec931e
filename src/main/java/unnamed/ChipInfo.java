package unnamed;

/**
 * Called back once a chip, filter or selection panel has changed, so that the owner redraws
 * (or, for a chip dialog, goes on to play the chip).
 */
public interface ChipInfo {
    void onRefresh();
}
