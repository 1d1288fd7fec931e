package unnamed;

import android.view.View;

/**
 * Long presses, chosen by kind. Kind 4 is a fixture row of the fixtures page: the match's
 * detailed view opens at once, without the summary sheet a tap shows.
 */
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final byte kind;
    public final FixturesView view;
    public final FixtureItem item;

    public LongClickDispatcher(FixturesView view, FixtureItem item, byte kind) {
        this.kind = kind;
        this.view = view;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        view.activity.openFixtureDetail(item.homeTeam, item.awayTeam, item.kickoff, view.gameweek);
        return true;
    }
}
