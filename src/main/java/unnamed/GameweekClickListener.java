package unnamed;

import android.view.View;

/**
 * A gameweek row of the transfer history (kind 0 the totals table, 1 the transfers list): a tap
 * opens the entry's team in that gameweek.
 */
public final class GameweekClickListener implements View.OnClickListener {
    public final byte kind;
    public final TransferHistoryView view;
    public final int gameweek;

    public GameweekClickListener(TransferHistoryView view, int gameweek, byte kind) {
        this.kind = kind;
        this.view = view;
        this.gameweek = gameweek;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                view.activity.openGameweekPage(view.playerId, Integer.toString(gameweek));
                return;
        }
    }
}
