package unnamed;

import android.view.View;

/**
 * Taps on the status page's top lists, chosen by kind. Kind 0 opens the tapped row of the top
 * entries (flag set: the team's gameweek page) or top leagues (flag clear: the league's
 * standings); the row's tag holds the id. Kind 1 opens the price changes list, where transfers in
 * and out of every player are shown.
 */
public final class ToggleClickListener2 implements View.OnClickListener {
    public final byte kind;
    public final StatusFragment fragment;
    public final boolean flag;

    public ToggleClickListener2(StatusFragment fragment, boolean flag, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        StatusFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                String id = (String) view.getTag();
                if (this.flag) {
                    fragment.activity.openGameweekPage(id, null);
                } else {
                    fragment.activity.openLeagueStandings(id, null);
                }
                return;
            }
            default:
                fragment.activity.openPriceChanges();
                return;
        }
    }
}
