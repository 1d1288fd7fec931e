package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Choice in a gameweek dropdown of the create league page. Kind 3 records the chosen start
 * gameweek of a head-to-head league.
 */
public final class GameweekItemClickListener implements AdapterView.OnItemClickListener {
    public final CreateJoinLeagueView view;
    public final byte kind;

    public GameweekItemClickListener(CreateJoinLeagueView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        switch (this.kind) {
            case 3:
                this.view.selectedSizeIndex = position;
                return;
            default:
                return;
        }
    }
}
