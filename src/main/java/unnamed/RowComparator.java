package unnamed;

import com.melvaria.ffm2.ViewSortableTable;

import java.math.BigDecimal;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Orders the rows of a sortable table by its sort column and order. Column 0 compares the row
 * headers' tags, column c compares the tags of cell c - 1, and column -1 compares the team's
 * average fixture difficulty that sortType picks, worked out from sortData. Order 1 puts the
 * smallest first, as the rows stand before any sort, and order 2 the largest; a row without a
 * value goes last either way.
 */
public final class RowComparator implements Comparator<Object> {
    public final ViewSortableTable table;
    public final JSONArray sortData;
    public final int sortType;

    public RowComparator(ViewSortableTable table, JSONArray sortData, int sortType) {
        this.table = table;
        this.sortData = sortData;
        this.sortType = sortType;
    }

    @Override
    public final int compare(Object first, Object second) {
        BigDecimal a = valueOf((RowPair) first);
        BigDecimal b = valueOf((RowPair) second);
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return table.sortOrder == 2 ? b.compareTo(a) : a.compareTo(b);
    }

    public final BigDecimal valueOf(RowPair pair) {
        int column = table.sortColumn;
        Object tag;
        if (column == 0) {
            tag = pair.header.getTag();
        } else if (column == -1) {
            tag = dataValue(pair.header.getTag());
        } else {
            if (pair.row == null || pair.row.getChildCount() < column) {
                return null;
            }
            tag = pair.row.getChildAt(column - 1).getTag();
        }
        return tag instanceof BigDecimal ? (BigDecimal) tag : null;
    }

    /**
     * The average fixture difficulty of the team with the given id over the difficulty view's
     * gameweek range, from sortData's per-gameweek fixture lists: sortType 0 reads the overall,
     * 1 the attack and 2 the defence difficulty. A team without fixtures in range has none.
     */
    public final Object dataValue(Object id) {
        if (sortData == null || !(id instanceof BigDecimal)) {
            return null;
        }
        int team = ((BigDecimal) id).intValue();
        String suffix = sortType == 1 ? "difficulty_attack" : sortType == 2 ? "difficulty_defence" : "difficulty";
        int total = 0;
        int count = 0;
        for (int i = 0; i < sortData.length(); i++) {
            JSONObject gameweek = sortData.optJSONObject(i);
            if (gameweek == null || gameweek.optInt("gw") < FdrView.fromGameweek || gameweek.optInt("gw") > FdrView.toGameweek) {
                continue;
            }
            JSONArray fixtures = gameweek.optJSONArray("arr");
            for (int j = 0; fixtures != null && j < fixtures.length(); j++) {
                JSONObject fixture = fixtures.optJSONObject(j);
                if (fixture.optInt("team_h") == team) {
                    total += fixture.optInt("team_h_" + suffix);
                    count++;
                } else if (fixture.optInt("team_a") == team) {
                    total += fixture.optInt("team_a_" + suffix);
                    count++;
                }
            }
        }
        return count == 0 ? null : BigDecimal.valueOf(total).divide(BigDecimal.valueOf(count), 4, java.math.RoundingMode.HALF_UP);
    }
}
