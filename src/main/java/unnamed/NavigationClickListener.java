package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;

/**
 * Taps that move on or try again; kind names the button:
 * 6 the leagues tab's retry, 7 the news sources sheet's cancel, 9 the status tab's retry,
 * 10 the transfers tab's retry, 11 a text that copies itself, 12 the guest screen's log in,
 * 13 a tooltip (tapping closes it), 17 the compare sheet's "add player", 18 the fixture
 * detail's up button, 19 to 21 the fixture detail's retries (detail, head-to-head form, match
 * stats), 22 the dream team's gameweek title (opens the gameweek picker, whose pick comes back
 * through onValue), 23 the difficulty table's filter (overall, attack, defence in turn),
 * 24 the fixtures retry, 27 the price changes' player column (sorts by name).
 * A retry button hides itself and runs the failed load again.
 */
public final class NavigationClickListener implements View.OnClickListener, SliderCallback {
    public final byte kind;
    public final Object target;

    public NavigationClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 6:
                view.setVisibility(View.GONE);
                ((LeaguesFragment2) target).loadLeagues();
                return;
            case 7:
                ((NewsRssFragment) target).activity.hideBottomSheet();
                return;
            case 9: {
                view.setVisibility(View.GONE);
                StatusFragment fragment = (StatusFragment) ((FixtureLoadTask) target).target;
                fragment.loadTask = new FixtureLoadTask(fragment, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
            case 10:
                view.setVisibility(View.GONE);
                ((TransferGridFragment) ((LoadTask) target).target).loadGrid(true);
                return;
            case 11: {
                TextView text = (TextView) target;
                AppUiUtils.copyToClipboard(text.getContext(), "Text", text.getText().toString());
                return;
            }
            case 12: {
                BottomSheetActivity activity = (BottomSheetActivity) target;
                activity.startActivity(new Intent(activity, ActivityLogin.class));
                return;
            }
            case 13:
                ((PopupWindow) target).dismiss();
                return;
            case 17: {
                BottomSheetActivity activity = ((ComparePlayersAdapter) target).context;
                activity.hideBottomSheet();
                if (activity instanceof ActivityMain) {
                    // The statistics list lets the user pick the player to add.
                    ((ActivityMain) activity).openTransferList(null, null, 0, 3);
                }
                return;
            }
            case 18:
                ((FixtureDetailView) target).activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 19: {
                view.setVisibility(View.GONE);
                FixtureDetailView detail = (FixtureDetailView) ((FixtureLoadTask) target).target;
                detail.loadTask = new FixtureLoadTask(detail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
            case 20: {
                view.setVisibility(View.GONE);
                LeagueFormLoader loader = (LeagueFormLoader) target;
                FixtureDetailView detail = (FixtureDetailView) loader.host;
                detail.refreshTask = new LeagueFormLoader(detail, (ViewGroup) loader.data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
            case 21: {
                view.setVisibility(View.GONE);
                MatchDataLoader loader = (MatchDataLoader) target;
                loader.host.statsTask = new MatchDataLoader(loader.host, loader.container).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
            case 22: {
                DreamTeamView dreamTeam = (DreamTeamView) target;
                int current = AppDataStore.instance.getCurrentEventId();
                AppDataStore.showGameweekPicker(dreamTeam.mainActivity, 1, dreamTeam.gameweek, current, current, true, this);
                return;
            }
            case 23: {
                FdrView fdr = (FdrView) target;
                FdrView.filterType = (byte) ((FdrView.filterType + 1) % 3);
                fdr.buildTable();
                fdr.setupControls();
                return;
            }
            case 24: {
                view.setVisibility(View.GONE);
                FixturesView fixtures = (FixturesView) target;
                fixtures.loadTask = new LoadTask(fixtures, false, (byte) 7).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
            default:
                ((PriceChangesView) ((PlayerRowAdapter) target).container).onColumnSortClicked(-1);
                return;
        }
    }

    /** Kind 22: the gameweek picked for the dream team. */
    @Override
    public final void onValue(Object obj) {
        DreamTeamView dreamTeam = (DreamTeamView) target;
        int gameweek = (Integer) obj;
        if (dreamTeam.gameweek != gameweek) {
            dreamTeam.gameweek = gameweek;
            dreamTeam.loadTask = new LoadTask(dreamTeam, (byte) 5).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }
}
