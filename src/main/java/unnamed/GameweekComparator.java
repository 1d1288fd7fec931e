package unnamed;

import java.util.function.ToIntFunction;

import org.json.JSONObject;

/**
 * The gameweek a list entry belongs to, for sorting by gameweek, chosen by kind. Kind 0 reads a
 * gameweek bucket of fixtures ({"gw": n, "arr": [...]}); kinds 1 and 2 read the gameweek index of
 * a double or triple gameweek list.
 */
public final class GameweekComparator implements ToIntFunction<Object> {
    public final byte kind;

    public GameweekComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object entry) {
        switch (this.kind) {
            case 0:
                return ((JSONObject) entry).optInt("gw");
            default:
                return ((IndexedList) entry).index;
        }
    }
}
