package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvaria.ffm2.ActivitySquadSelection;

import java.util.List;

/**
 * Shows a list of CellData as PlayerCellViews in a pitch grid. kind names the owner and so the
 * list and the row height: 0 squad selection, 1 pick team, 2 transfers, 3 points, 4 dream team.
 * Cells of the pages that handle taps get the page as click (and long click) listener.
 */
public final class GridAdapter extends BaseAdapter {
    public final byte kind;
    public final Object owner;

    public GridAdapter(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final List cells() {
        switch (this.kind) {
            case 0:
                return ((ActivitySquadSelection) owner).cells;
            case 1:
                return ((PickTeamFragment) owner).playerCells;
            case 2:
                return ((TransferGridFragment) owner).gridCells;
            case 3:
                return ((PointsGridFragment) owner).players;
            default:
                return ((DreamTeamView) owner).items;
        }
    }

    /** The height of one grid row in pixels; 0 leaves the cell's own height. */
    public final int rowHeight() {
        switch (this.kind) {
            case 0:
                return ((ActivitySquadSelection) owner).spareCount;
            case 4:
                return ((DreamTeamView) owner).pendingLoads;
            default:
                return AppDataStore.instance.getCellHeight();
        }
    }

    @Override
    public final int getCount() {
        List cells = cells();
        // The transfers grid lays its 15 players out on 20 places (4 rows of 5).
        if (this.kind == 2) return cells == null || cells.size() < 15 ? 0 : 20;
        return cells == null ? 0 : cells.size();
    }

    @Override
    public final Object getItem(int position) {
        if (this.kind == 2) {
            // AppUiUtils.toPositionIndex maps a place to its player; the other places stay empty.
            int index = AppUiUtils.toPositionIndex(position);
            if (index < 0) {
                CellData blank = new CellData();
                blank.empty = true;
                return blank;
            }
            return cells().get(index);
        }
        return cells().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlayerCellView cell;
        if (convertView instanceof PlayerCellView) {
            cell = (PlayerCellView) convertView;
        } else {
            switch (this.kind) {
                case 1:
                case 2:
                case 3:
                    cell = new PlayerCellView((BaseFragment) owner);
                    break;
                default:
                    cell = new PlayerCellView(parent.getContext());
                    break;
            }
            switch (this.kind) {
                case 0:
                    cell.setOnClickListener((ActivitySquadSelection) owner);
                    break;
                case 1:
                    cell.setOnClickListener((PickTeamFragment) owner);
                    cell.setOnLongClickListener((PickTeamFragment) owner);
                    break;
                case 2:
                    cell.setOnClickListener((TransferGridFragment) owner);
                    break;
                case 3:
                    cell.setOnClickListener((PointsGridFragment) owner);
                    cell.setOnLongClickListener((PointsGridFragment) owner);
                    break;
                default:
                    cell.setOnClickListener((DreamTeamView) owner);
                    cell.setOnLongClickListener((DreamTeamView) owner);
                    break;
            }
        }
        int height = rowHeight();
        if (height > 0) {
            AppDataStore.layoutPlayerRow(cell, height);
        }

        CellData data = (CellData) getItem(position);
        cell.setImageCellData(data);
        cell.setCellNumber(position);
        // A pitch place no player fills (a new cell keeps elementId -1) stays empty; the squad
        // selection shows its unfilled slots as shirts to pick for.
        cell.setEmpty(data.empty || (this.kind != 0 && data.elementId == -1));
        if (!data.empty) {
            cell.setPlayertype(data.elementType);
            cell.setTeamid(data.teamId);
            cell.setPlayerId(data.elementId);
            cell.setCaptain(data.isCaptain);
            cell.setViceCaptain(data.isViceCaptain);
            cell.setDreamTeam(data.inDreamTeam);
            cell.setInjured(data.chanceOfPlaying);
            cell.setSub(data.substitution);
            // text1 first: the content description built by setText2 reads it. The squad
            // selection shows each slot's price label under the shirt.
            cell.setText1(data.webName);
            cell.setText2(this.kind == 0 ? data.cell : data.infoText);
        }
        return cell;
    }
}
