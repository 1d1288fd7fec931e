package unnamed;

import com.evrencoskun.tableview.TableView;

import org.json.JSONObject;

/**
 * Taps on a player table, chosen by kind: kind 0 serves the price changes table and kind 1 the
 * transfer list's stat table. A column header tap sorts by that column; a tap on a row header or
 * a cell opens that row's player.
 */
public final class TableListener implements TableView.Listener {
    public final byte kind;
    public final Object owner;

    public TableListener(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCellClicked(TableViewHolder holder, int column, int row) {
        openRow(row);
    }

    @Override
    public final void onColumnHeaderClicked(TableViewHolder holder, int column) {
        switch (this.kind) {
            case 0:
                ((PriceChangesView) this.owner).onColumnSortClicked(column);
                return;
            default:
                ((TransferListView) this.owner).toggleSortForStat(column);
                return;
        }
    }

    @Override
    public final void onRowHeaderClicked(TableViewHolder holder, int row) {
        openRow(row);
    }

    public final void openRow(int row) {
        switch (this.kind) {
            case 0:
                ((PriceChangesView) this.owner).openPlayer(row);
                return;
            default:
                TransferListView view = (TransferListView) this.owner;
                if (row >= 0 && row < view.filteredElements.size()) {
                    view.showPlayerBottomSheet((JSONObject) view.filteredElements.get(row), true);
                }
                return;
        }
    }
}
