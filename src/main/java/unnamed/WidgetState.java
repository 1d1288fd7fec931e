package unnamed;

import java.util.ArrayList;

/**
 * What the long widget shows for one gameweek: the squad's cells, the points so far, whether the
 * triple captain chip is active, the gameweek and the entry's first gameweek.
 */
public final class WidgetState {
    public final ArrayList picks = new ArrayList();
    public int points;
    public boolean tripleCaptain;
    public int gameweek;
    public int firstGameweek;
}
