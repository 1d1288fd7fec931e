package unnamed;

import com.melvaria.ffm2.ActivityMain;

/**
 * Brings a gameweek's fixtures on screen once the fixtures page is shown and marks one match in
 * them by its two teams. Kind 1 runs when the page was reached directly, kind 0 after the
 * overlays were closed.
 */
public final class PositionRunnable implements Runnable {
    public final byte kind;
    public final ActivityMain activity;
    public final int gameweek;
    public final int homeTeam;
    public final int awayTeam;

    public PositionRunnable(ActivityMain activity, int gameweek, int homeTeam, int awayTeam, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.gameweek = gameweek;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1: {
                MatchFragment page = this.activity.gameweekPage;
                if (page == null || page.fixtureViews == null || page.pager == null) {
                    return;
                }
                if (this.gameweek < 1 || this.gameweek > page.fixtureViews.size()) {
                    return;
                }
                FixturesView view = page.fixtureViews.get(this.gameweek - 1);
                view.highlightHome = this.homeTeam;
                view.highlightAway = this.awayTeam;
                page.pager.setCurrentItem(this.gameweek - 1, false);
                view.load();
                return;
            }
            default:
                return;
        }
    }
}
