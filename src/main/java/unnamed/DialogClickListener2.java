/*
 * Handles button clicks from many dialogs in one class, choosing the action by a type byte fixed
 * at construction. The target object must be the type that case casts it to, so a wrong pairing
 * fails with ClassCastException only when the button is clicked. Most cases dismiss the dialog,
 * then close a screen, retry a load or show a retry button wired to a NavigationClickListener
 * bound to the same task. Types 13, 27 and 29 do not dismiss the dialog here, and type 23
 * dismisses only after opening a link. The second constructor serves only the ads SDK prompt (type
 * 29).
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivityRegister;
import com.melvaria.ffm2.ActivitySquadSelection;
import com.melvaria.ffm2.R;
import com.ncorti.slidetoact.SlideToActView;
import com.revenuecat.purchases.SimulatedStoreErrorDialogActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the switch case in onClick; byte values outside 0 to 29 fall to the player-info
     * default.
     */
    public final byte type;
    public final Object target;
    // The ads SDK's download prompt (type 29) and the values it forwards.
    public final ads_mobile_sdk.qm0 owner;
    /**
     * Only the type 29 constructor sets this and the three int values; the other constructor
     * leaves null and zeros.
     */
    public final AtomicInteger counter;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    /**
     * Accepts any type byte but leaves the ad fields empty, so it is meant for every type except
     * 29.
     */
    public DialogClickListener2(Object obj, byte type) {
        this.type = type;
        this.target = obj;
        this.owner = null;
        this.counter = null;
        this.firstValue = 0;
        this.secondValue = 0;
        this.thirdValue = 0;
    }

    /**
     * Forces type 29 and stores the prompt as both target and owner.
     */
    public DialogClickListener2(ads_mobile_sdk.qm0 owner, AtomicInteger counter, int firstValue, int secondValue, int thirdValue) {
        this.type = 29;
        this.target = owner;
        this.owner = owner;
        this.counter = counter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                ActivityRegister activityRegister = (ActivityRegister) this.target;
                Pattern pattern = ActivityRegister.countryCodesPattern;
                // Dismissed before finishing so the dialog is not left attached to a finishing
                // activity.
                dialogInterface.dismiss();
                activityRegister.finish();
                return;
            case 1:
                Holder targetHolder = (Holder) this.target;
                dialogInterface.dismiss();
                ((ActivitySquadSelection) targetHolder.target).finish();
                return;
            case 2:
                LoginState loginState = (LoginState) this.target;
                dialogInterface.dismiss();
                boolean restart = loginState.restart;
                ActivitySquadSelection activitySquadSelection = (ActivitySquadSelection) loginState.activity;
                // A restart goes through AppUiUtils.restartApp; otherwise the squad screen
                // finishes and ActivityMain starts.
                if (restart) {
                    SharedPreferences sharedPreferences = activitySquadSelection.getSharedPreferences("prefs", 0);
                    if (sharedPreferences.getBoolean("auto_login", false)) {
                        // commit() writes synchronously, so the flag is on disk before the restart
                        // and the next launch skips auto-login once; it is written only when
                        // auto-login is on.
                        sharedPreferences.edit().putBoolean("skip_auto_login_once", true).commit();
                    }
                    AppUiUtils.restartApp(activitySquadSelection);
                    return;
                }
                activitySquadSelection.finish();
                activitySquadSelection.startActivity(new Intent(activitySquadSelection, ActivityMain.class));
                return;
            case 3:
                MultiAlertDialogBuilder multiAlertDialogBuilder = (MultiAlertDialogBuilder) this.target;
                dialogInterface.dismiss();
                // Type 3 runs the builder's callback after the dialog is gone.
                multiAlertDialogBuilder.invoke();
                return;
            case 4:
                PurchaseFailureAction purchaseFailureAction = (PurchaseFailureAction) this.target;
                dialogInterface.dismiss();
                // Types 4 and 5 behave the same, both running the purchase failure action after
                // dismissing.
                purchaseFailureAction.invoke();
                return;
            case 5:
                PurchaseFailureAction purchaseFailureAction2 = (PurchaseFailureAction) this.target;
                dialogInterface.dismiss();
                purchaseFailureAction2.invoke();
                return;
            case 6:
                LeaguesFragment leaguesFragment = (LeaguesFragment) this.target;
                dialogInterface.dismiss();
                // Type 6 hands the failure to the leagues fragment's own error display.
                leaguesFragment.showLoadError();
                return;
            case 7:
                FixtureLoadTask fixtureLoadTask = (FixtureLoadTask) this.target;
                // The fragment comes from the task's WeakReference target.
                StatusFragment statusFragment = (StatusFragment) ((WeakReference) fixtureLoadTask.target).get();
                dialogInterface.dismiss();
                // Shows the retry button, hides the status layout and the menu item, and wires the
                // button to a type 9 NavigationClickListener on the same task.
                Button button = (Button) statusFragment.rootView.findViewById(R.id.retry);
                button.setVisibility(0);
                statusFragment.statusLayout.setVisibility(8);
                MenuItem menuItem = statusFragment.menuItem;
                if (menuItem != null) {
                    menuItem.setVisible(false);
                }
                button.setOnClickListener(new NavigationClickListener(fixtureLoadTask, (byte) 9));
                return;
            case 8:
                PickTeamFragment pickTeamFragment = (PickTeamFragment) this.target;
                dialogInterface.dismiss();
                // Type 8 fetches the team again.
                pickTeamFragment.fetchTeam();
                return;
            case 9:
                ((PickTeamFragment) ((BackgroundLoadTask) this.target).target).resetToCurrentGameweek();
                dialogInterface.dismiss();
                return;
            case 10:
                LoadTask fplAsyncTask = (LoadTask) this.target;
                // Marks the shared static data as changed, then starts a new type 1 LoadTask on
                // the thread pool executor, so it runs alongside other AsyncTasks instead of
                // queueing on the serial default; the new task replaces the fragment's loadTask.
                PickTeamFragment.sDataChanged = true;
                PickTeamFragment pickTeamFragment2 = (PickTeamFragment) fplAsyncTask.target;
                pickTeamFragment2.loadTask = new LoadTask(pickTeamFragment2, (byte) 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                dialogInterface.dismiss();
                return;
            case 11:
                LoadTask fplAsyncTask3 = (LoadTask) this.target;
                dialogInterface.dismiss();
                // Type 11 shows the transfer grid's retry button, hides its progress bar and wires
                // the button to a type 10 NavigationClickListener.
                Button button2 = (Button) ((TransferGridFragment) fplAsyncTask3.target).rootView.findViewById(R.id.retry);
                button2.setVisibility(0);
                ((TransferGridFragment) fplAsyncTask3.target).progressBar.setVisibility(8);
                button2.setOnClickListener(new NavigationClickListener(fplAsyncTask3, (byte) 10));
                return;
            case 12:
                PointsGridFragment pointsGridFragment = (PointsGridFragment) this.target;
                dialogInterface.dismiss();
                // The result of getActivity() is cast to ActivityMain without a check, so this fragment must
                // be hosted there. A null view or null tabs only skips showing the error.
                GameweekPageView gameweekPageView = ((ActivityMain) pointsGridFragment.getActivity()).gameweekPageView;
                if (!(gameweekPageView == null || gameweekPageView.tabs == null)) {
                    gameweekPageView.tabs.showLoadError();
                }
                pointsGridFragment.retryButton.setVisibility(0);
                // The retry handler receives the gameweekPageView, which may be null here.
                pointsGridFragment.retryButton.setOnClickListener(new ActionClickListener2(pointsGridFragment, gameweekPageView, (byte) 12));
                ((ActivityMain) pointsGridFragment.getActivity()).invalidateOptionsMenu();
                return;
            case 13:
                int i2 = SimulatedStoreErrorDialogActivity.a;
                ((SimulatedStoreErrorDialogActivity) this.target).a();
                return;
            case 14:
                TransferConfirmView transferConfirmView = (TransferConfirmView) this.target;
                dialogInterface.dismiss();
                // Tells the confirm view the chip choice was cancelled, then resets its slider
                // widget.
                transferConfirmView.sendChipChoice("cancel");
                SlideToActView slideToActView = transferConfirmView.slider;
                ValueAnimator animator = slideToActView.b0;
                if (animator.isRunning()) {
                    animator.end();
                }
                if (slideToActView.Q) {
                    slideToActView.d();
                }
                return;
            case 15:
                // Reached from the connection error dialog of ConfirmTransfersTask; closes the
                // confirm screen with all three flags false.
                TransferConfirmView transfersPanelView = ((ConfirmTransfersTask) this.target).owner;
                dialogInterface.dismiss();
                transfersPanelView.activity.closeTransferConfirm(false, false, false);
                return;
            case 16:
                LoadTask fplAsyncTask4 = (LoadTask) this.target;
                dialogInterface.dismiss();
                ((CupHistoryView) fplAsyncTask4.target).activity.closeCupHistory();
                return;
            case 17:
                FixtureLoadTask fixtureLoadTask2 = (FixtureLoadTask) this.target;
                dialogInterface.dismiss();
                // Type 17 shows the retry button inside the fixture detail view and wires it to a
                // type 19 NavigationClickListener.
                Button button3 = (Button) ((FixtureDetailView) fixtureLoadTask2.target).findViewById(R.id.retry);
                button3.setVisibility(0);
                button3.setOnClickListener(new NavigationClickListener(fixtureLoadTask2, (byte) 19));
                return;
            case 18:
                LeagueFormLoader leagueFormLoader = (LeagueFormLoader) this.target;
                dialogInterface.dismiss();
                // The loader's data field must be a ViewGroup holding the retry button; its
                // handler is type 20.
                Button button4 = (Button) ((ViewGroup) leagueFormLoader.data).findViewById(R.id.retry);
                button4.setVisibility(0);
                button4.setOnClickListener(new NavigationClickListener(leagueFormLoader, (byte) 20));
                return;
            case 19:
                MatchDataLoader matchDataLoader = (MatchDataLoader) this.target;
                dialogInterface.dismiss();
                // Type 19 shows the match container's retry button with a type 21 handler.
                Button button5 = (Button) matchDataLoader.container.findViewById(R.id.retry);
                button5.setVisibility(0);
                button5.setOnClickListener(new NavigationClickListener(matchDataLoader, (byte) 21));
                return;
            case 20:
                LoadTask fplAsyncTask5 = (LoadTask) this.target;
                dialogInterface.dismiss();
                DreamTeamView dreamTeamView = (DreamTeamView) fplAsyncTask5.target;
                // Types 20, 21, 24, 25, 26 and 28 each close the screen behind the failed task.
                dreamTeamView.mainActivity.closeDreamTeam();
                return;
            case 21:
                LoadTask fplAsyncTask6 = (LoadTask) this.target;
                dialogInterface.dismiss();
                FdrView fdrView = (FdrView) fplAsyncTask6.target;
                fdrView.activity.closeFdr();
                return;
            case 22:
                FixturesView fixturesView = (FixturesView) this.target;
                dialogInterface.dismiss();
                Button button6 = (Button) fixturesView.findViewById(R.id.retry);
                button6.setVisibility(0);
                // Type 22 shows the fixtures view's retry button with a type 24 handler.
                button6.setOnClickListener(new NavigationClickListener(fixturesView, (byte) 24));
                return;
            case 23:
                ChatView chatView = (ChatView) this.target;
                Context context = chatView.activity;
                // Type 23 opens the privacy policy URL from resources before dismissing.
                AppDataStore.openUrl(context, context.getString(R.string.url_privacy_policy));
                dialogInterface.dismiss();
                return;
            case 24:
                LoadTask fplAsyncTask7 = (LoadTask) this.target;
                dialogInterface.dismiss();
                GameweekHistoryView gameweekHistoryView = (GameweekHistoryView) fplAsyncTask7.target;
                gameweekHistoryView.activity.closeGameweekHistory();
                return;
            case 25:
                LeagueLoadTask leagueLoadTask = (LeagueLoadTask) this.target;
                dialogInterface.dismiss();
                H2hStandingsView h2hStandingsView = (H2hStandingsView) leagueLoadTask.layout;
                h2hStandingsView.activity.closeH2hStandings();
                return;
            case 26:
                LeagueFormLoader leagueFormLoader2 = (LeagueFormLoader) this.target;
                dialogInterface.dismiss();
                LeagueAdministerView leagueAdministerView = (LeagueAdministerView) leagueFormLoader2.host;
                leagueAdministerView.activity.closeLeagueAdminister();
                return;
            case 27:
                LeagueRequestTask leagueRequestTask = (LeagueRequestTask) this.target;
                // For a list dialog the click index i is the chosen row, used to pick the player
                // from playerList; this case never dismisses the dialog.
                JSONObject optJSONObject = leagueRequestTask.playerList.optJSONObject(i);
                // Action 4 fills and locks codeInput, enables the save button with the entry id as
                // its tag and switches the edit button icon to cancel; any other action does the
                // same with scoringInput, deleteButton and copyButton.
                if (leagueRequestTask.action == 4) {
                    leagueRequestTask.leagueAdminView.codeInput.setText(optJSONObject.optString("player_name"));
                    leagueRequestTask.leagueAdminView.codeInput.setEnabled(false);
                    leagueRequestTask.leagueAdminView.saveButton.setEnabled(true);
                    leagueRequestTask.leagueAdminView.saveButton.setAlpha(1.0f);
                    leagueRequestTask.leagueAdminView.saveButton.setTag(Integer.valueOf(optJSONObject.optInt("entry")));
                    leagueRequestTask.leagueAdminView.editButton.setImageDrawable(AppUiUtils.getTintedDrawable(leagueRequestTask.leagueAdminView.activity, R.drawable.ic_tab_cancel, 0));
                    return;
                }
                leagueRequestTask.leagueAdminView.scoringInput.setText(optJSONObject.optString("player_name"));
                leagueRequestTask.leagueAdminView.scoringInput.setEnabled(false);
                leagueRequestTask.leagueAdminView.deleteButton.setEnabled(true);
                leagueRequestTask.leagueAdminView.deleteButton.setAlpha(1.0f);
                leagueRequestTask.leagueAdminView.deleteButton.setTag(Integer.valueOf(optJSONObject.optInt("entry")));
                leagueRequestTask.leagueAdminView.copyButton.setImageDrawable(AppUiUtils.getTintedDrawable(leagueRequestTask.leagueAdminView.activity, R.drawable.ic_tab_cancel, 0));
                return;
            case 28:
                LoadTask fplAsyncTask8 = (LoadTask) this.target;
                dialogInterface.dismiss();
                PlTableView plTableView = (PlTableView) fplAsyncTask8.target;
                plTableView.activity.closePlTable();
                return;
            case 29:
                // Forwards the click, with the stored counter and three values, to
                // ads_mobile_sdk.f34.a. The dialog and the button index are ignored. Throws
                // NullPointerException here if owner is null.
                owner.getClass();
                ads_mobile_sdk.f34.a(owner.b, null, new ads_mobile_sdk.em0(counter, firstValue, secondValue, owner, thirdValue, null), 3);
                return;
            // Any type outside 0 to 29, including negative byte values, ends up here. Target must
            // be a Holder wrapping a PlayerInfoView.
            default:
                Holder targetHolder2 = (Holder) this.target;
                dialogInterface.dismiss();
                // Only ActivityMain and ActivitySquadSelection are handled; for any other activity
                // the click just dismisses.
                BottomSheetActivity baseActivity = ((PlayerInfoView) targetHolder2.target).activity;
                if (baseActivity instanceof ActivityMain) {
                    ((ActivityMain) baseActivity).closePlayerInfo();
                } else if (baseActivity instanceof ActivitySquadSelection) {
                    ActivitySquadSelection selection = (ActivitySquadSelection) baseActivity;
                    PlayerInfoView playerInfoView = selection.infoPanel;
                    if (playerInfoView != null) {
                        AsyncTask loadTask = playerInfoView.loadTask;
                        if (loadTask != null) {
                            // cancel(true) may interrupt the running load so it does not deliver
                            // results into the removed panel.
                            loadTask.cancel(true);
                        }
                        selection.infoPanel.removeAllViews();
                        selection.mainLayout.removeView(selection.infoPanel);
                        // Nulling the field lets later checks see that no player panel is open.
                        selection.infoPanel = null;
                    }
                    // Return to the panel that was open underneath the player info
                    ComparePlayersView secondaryPanel = selection.sheetPanel;
                    if (secondaryPanel != null) {
                        // sheetPanel is restored before cellPanel, and default views are shown
                        // only when neither exists.
                        selection.loadViewAnim(secondaryPanel);
                    } else {
                        TransferListView primaryPanel = selection.cellPanel;
                        if (primaryPanel != null) {
                            selection.loadViewAnim(primaryPanel);
                        } else {
                            selection.showDefaultViews();
                        }
                    }
                    // Runs after whichever view was restored.
                    selection.deferUpdate();
                }
                return;
        }
    }
}
