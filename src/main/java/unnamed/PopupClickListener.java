/*
 * Handles taps on a points-grid screen and, depending on popupType, does one of three things:
 * shows a bottom sheet of season and gameweek figures, shows a bottom sheet of transfer and budget
 * figures, or opens a gameweek picker. Both sheets inflate the shared bottomsheet layout and fill
 * a table layout row by row from the fragment's entryJson and picksJson plus static data from
 * AppDataStore.instance. Each sheet then gets a centred history button and is handed to
 * ActivityMain.showBottomSheet. Any exception while building either sheet is stored in
 * AppDataStore.instance.lastError and reported with a connection error dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import org.json.JSONObject;

public final class PopupClickListener implements View.OnClickListener {
    /**
     * 0 selects the points sheet, 1 the transfers sheet, and any other value the gameweek picker.
     */
    public final byte popupType;
    /**
     * Supplies all shown data and the activity. Its activity must be an ActivityMain for the
     * sheets and a BottomSheetActivity for the picker, or the casts fail.
     */
    public final PointsGridFragment fragment;

    public PopupClickListener(PointsGridFragment fragment, byte popupType) {
        this.popupType = popupType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
            // The default label sits between case 0 and case 1, but Java matches case labels
            // first, so default runs only for popupType values other than 0 and 1.
            switch(this.popupType) {
                case 0:
                    try {
                        // With no entryJson loaded yet the tap does nothing, which keeps every
                        // later read of entryJson from hitting null.
                        if (this.fragment.entryJson != null) {
                            AppDataStore.logAnalyticsEvent(null, "show_points_popup");
                            ActivityMain mainScreen = (ActivityMain) this.fragment.getActivity();
                            LayoutInflater inflater = LayoutInflater.from(this.fragment.getActivity());
                            LinearLayout drawerLayout = (LinearLayout) inflater.inflate(R.layout.bottomsheet, null);
                            TextView title = AppDataStore.createCenteredTextView(mainScreen);
                            title.setText(R.string.points_tab_points_rankings);
                            ((LinearLayout) drawerLayout.findViewById(R.id.titleLayout)).addView(title);
                            LinearLayout drawercontainer = (LinearLayout) drawerLayout.findViewById(R.id.bottom_drawer);
                            TableLayout drawerTable = (TableLayout) inflater.inflate(R.layout.points_popup, null);
                            drawerTable.setStretchAllColumns(true);
                            drawercontainer.addView(drawerTable);
                            // entry_history supplies both the overall rank and the gameweek rank.
                            // If the key is missing, overallData is null, so the first read of it
                            // throws and ends in the error dialog.
                            JSONObject overallData = this.fragment.picksJson.optJSONObject("entry_history");
                            // events is indexed by gameweek - 1, so gameweek is 1-based and
                            // gameweek 1 reads element 0. A missing array throws at once, and an
                            // out-of-range index leaves gameweekData null, which fails at the
                            // average-score row.
                            JSONObject gameweekData = AppDataStore.instance.getStaticData().optJSONArray("events").optJSONObject(this.fragment.gameweek - 1);
                            // Each pass picks the text and the ids of one data view and its title
                            // view. Counters 0 to 7 each set both ids, so findViewById always
                            // receives a real id.
                            for (int counter = 0; counter < 8; counter++) {
                                String popupText = "";
                                int textViewId = 0;
                                int titleViewId = 0;
                                if (counter == 0) {
                                    popupText = PointsGridFragment.formatNumber(this.fragment.entryJson.optString("summary_overall_points"));
                                    textViewId = R.id.ovrpts;
                                    titleViewId = R.id.ovrptstitle;
                                } else if (counter == 1) {
                                    popupText = PointsGridFragment.formatNumber(overallData.optString("overall_rank"));
                                    textViewId = R.id.ovrrank;
                                    titleViewId = R.id.ovrranktitle;
                                } else if (counter == 2) {
                                    popupText = PointsGridFragment.formatNumber(AppDataStore.instance.getStaticData().optString("total_players"));
                                    textViewId = R.id.totplayers;
                                    titleViewId = R.id.totplayerstitle;
                                } else if (counter == 3) {
                                    // Gameweek points come straight from the fragment's int field
                                    // and skip formatNumber, unlike the other numeric rows.
                                    popupText = Integer.toString(this.fragment.points);
                                    textViewId = R.id.gwpts;
                                    titleViewId = R.id.gwptstitle;
                                } else if (counter == 4) {
                                    popupText = PointsGridFragment.formatNumber(overallData.optString("rank"));
                                    textViewId = R.id.gwrank;
                                    titleViewId = R.id.gwranktitle;
                                } else if (counter == 5) {
                                    // An empty GameweekPageView.entryId selects the stored manager
                                    // id; otherwise the id in entryId is shown.
                                    popupText = (TextUtils.isEmpty(GameweekPageView.entryId) ? AppDataStore.instance.getManagerId() : GameweekPageView.entryId);
                                    textViewId = R.id.teamid;
                                    titleViewId = R.id.teamidtitle;
                                } else if (counter == 6) {
                                    popupText = PointsGridFragment.formatNumber(gameweekData.optString("average_entry_score"));
                                    textViewId = R.id.avgpts;
                                    titleViewId = R.id.avgptstitle;
                                } else if (counter == 7) {
                                    popupText = PointsGridFragment.formatNumber(gameweekData.optString("highest_score"));
                                    textViewId = R.id.highpts;
                                    titleViewId = R.id.highptstitle;
                                }
                                TextView dataTextView = drawerTable.findViewById(textViewId);
                                dataTextView.setText(popupText);
                                dataTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                                dataTextView.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
                                AppUiUtils.applyBackground(dataTextView, 0, 1, true);
                                // Row 5 (team id) and row 7 (highest score) get click handlers
                                if (counter == 5) {
                                    dataTextView.setTextColor(this.fragment.getActivity().getColor(AppDataStore.accentColor));
                                    dataTextView.setOnClickListener(new ActionClickListener2(this.fragment, popupText, (byte) 11));
                                } else if (counter == 7) {
                                    // optInt returns 0 when highest_scoring_entry is absent, so
                                    // the highest score becomes clickable only for a nonzero entry
                                    // and only when entryId is empty.
                                    int highestScoringEntry = gameweekData.optInt("highest_scoring_entry");
                                    if (highestScoringEntry != 0 && TextUtils.isEmpty(GameweekPageView.entryId)) {
                                        dataTextView.setTextColor(this.fragment.getActivity().getColor(AppDataStore.accentColor));
                                        dataTextView.setOnClickListener(new DispatchClickListener(this.fragment, mainScreen, highestScoringEntry, (byte) 0));
                                    }
                                }
                                TextView titleTextView = drawerTable.findViewById(titleViewId);
                                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                                titleTextView.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
                                View rowContainer = (View) titleTextView.getParent();
                                // Row 3, gameweek points, passes 1 for the row container's
                                // background and every other row passes 2.
                                AppUiUtils.applyBackground(rowContainer, 0, counter == 3 ? 1 : 2, false);
                            }
                            MaterialButton buttonHistory = new MaterialButton(this.fragment.getActivity());
                            // -2 is WRAP_CONTENT for both width and height; wrapping the button in
                            // a FrameLayout lets Gravity.CENTER on these params centre it in the
                            // sheet.
                            FrameLayout.LayoutParams nextParams = new FrameLayout.LayoutParams(-2, -2);
                            nextParams.gravity = Gravity.CENTER;
                            nextParams.setMargins(0, AppDataStore.padding, 0, 0);
                            buttonHistory.setLayoutParams(nextParams);
                            // This sheet pairs MainClickListener type 0 with the gameweek history
                            // button, while the transfers sheet passes 1.
                            buttonHistory.setOnClickListener(new MainClickListener(this.fragment, mainScreen, (byte) 0));
                            buttonHistory.setText(this.fragment.getString(R.string.gameweek_history_title));
                            buttonHistory.setGravity(Gravity.CENTER);
                            FrameLayout container = new FrameLayout(this.fragment.getActivity());
                            container.addView(buttonHistory);
                            drawerLayout.addView(container);
                            mainScreen.showBottomSheet(drawerLayout);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppDataStore.instance.lastError = e;
                        AppDataStore.instance.createConnectionErrorDialog(this.fragment.getActivity(), null);
                    }
                    break;
                default: {
                    // This branch runs outside any try, so a failed cast or picker error
                    // propagates out of onClick. The picker receives firstGameweek,
                    // currentGameweek in both the second and fourth positions, and the shown
                    // gameweek, with a GameweekPickerListener built around the fragment.
                    BottomSheetActivity mainScreen = (BottomSheetActivity) this.fragment.getActivity();
                    AppDataStore.showGameweekPicker(mainScreen, this.fragment.firstGameweek, this.fragment.currentGameweek, this.fragment.gameweek, this.fragment.currentGameweek, false, new GameweekPickerListener(this.fragment));
                    break;
                }
                case 1:
                    try {
                        if (this.fragment.entryJson != null) {
                            AppDataStore.logAnalyticsEvent(null, "show_transfers_popup");
                            ActivityMain mainScreen = (ActivityMain) this.fragment.getActivity();
                            LayoutInflater inflater = LayoutInflater.from(this.fragment.getActivity());
                            LinearLayout drawerLayout = (LinearLayout) inflater.inflate(R.layout.bottomsheet, null);
                            TextView title = AppDataStore.createCenteredTextView(mainScreen);
                            title.setText(R.string.points_tab_transfers_finance);
                            ((LinearLayout) drawerLayout.findViewById(R.id.titleLayout)).addView(title);
                            LinearLayout drawerContainer = (LinearLayout) drawerLayout.findViewById(R.id.bottom_drawer);
                            TableLayout drawerTable = (TableLayout) inflater.inflate(R.layout.transfers_popup, null);
                            drawerTable.setStretchAllColumns(true);
                            drawerContainer.addView(drawerTable);

                            JSONObject picksHistory = this.fragment.picksJson.optJSONObject("entry_history");
                            // Loop to add the data
                            for (int counter = 0; counter < 4; counter++) {
                                String transfersText = "";
                                int textViewId = 0;
                                int titleViewId = 0;
                                // Counter 0 hides the gameweek transfers row, and continue skips
                                // the view setup, so only rows 1 to 3 are filled and styled.
                                if (counter == 0) {
                                    drawerTable.findViewById(R.id.gwtransrow).setVisibility(View.GONE);
                                    continue;
                                } else if (counter == 1) {
                                    transfersText = this.fragment.entryJson.optString("last_deadline_total_transfers");
                                    textViewId = R.id.tottrans;
                                    titleViewId = R.id.tottranstitle;
                                } else if (counter == 2) {
                                    titleViewId = R.id.teamvaltitle;
                                    try {
                                        // Team value is value minus bank, with either key read as
                                        // 0 when absent; for value 1000 and bank 15 the string
                                        // passed in is "985". Any exception here, even from a null
                                        // picksHistory, only blanks this row.
                                        transfersText = AppUiUtils.insertDecimalPoint(String.valueOf(picksHistory.optInt("value") - picksHistory.optInt("bank")), true, true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        transfersText = "";
                                    }
                                    textViewId = R.id.teamval;
                                } else if (counter == 3) {
                                    textViewId = R.id.inbank;
                                    titleViewId = R.id.inbanktitle;
                                    try {
                                        // As with team value, a failure while formatting the bank
                                        // leaves this row empty instead of aborting the sheet.
                                        transfersText = AppUiUtils.insertDecimalPoint(picksHistory.optString("bank"), true, true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        transfersText = "";
                                    }
                                }
                                TextView dataTextView = drawerTable.findViewById(textViewId);
                                dataTextView.setText(transfersText);
                                dataTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                                dataTextView.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
                                TextView titleTextView = drawerTable.findViewById(titleViewId);
                                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                                titleTextView.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
                                View rowContainer = (View) titleTextView.getParent();
                                // Row 1, total transfers, is the first filled row and passes 1;
                                // rows 2 and 3 pass 2.
                                AppUiUtils.applyBackground(rowContainer, 0, counter == 1 ? 1 : 2, false);
                            }
                            // All four chip rows of transfers_popup are hidden before the fragment
                            // adds its transfer-cost content, using the sheet, the table and
                            // picksHistory, and its auto-substitution content to the table.
                            drawerTable.findViewById(R.id.benchboostrow).setVisibility(View.GONE);
                            drawerTable.findViewById(R.id.freehitrow).setVisibility(View.GONE);
                            drawerTable.findViewById(R.id.triplecaprow).setVisibility(View.GONE);
                            drawerTable.findViewById(R.id.wildcardrow).setVisibility(View.GONE);
                            this.fragment.addTransfersCost(drawerLayout, drawerTable, picksHistory);
                            this.fragment.addAutoSubs(drawerTable);
                            MaterialButton buttonNext = new MaterialButton(this.fragment.getActivity());
                            FrameLayout.LayoutParams nextParams = new FrameLayout.LayoutParams(-2, -2);
                            nextParams.gravity = Gravity.CENTER;
                            nextParams.setMargins(0, AppDataStore.padding, 0, 0);
                            buttonNext.setLayoutParams(nextParams);
                            // MainClickListener type 1 is attached to the transfer history button.
                            buttonNext.setOnClickListener(new MainClickListener(this.fragment, mainScreen, (byte) 1));
                            buttonNext.setText(R.string.transfer_history_title);
                            buttonNext.setGravity(Gravity.CENTER);
                            FrameLayout container = new FrameLayout(this.fragment.getActivity());
                            container.addView(buttonNext);
                            drawerLayout.addView(container);
                            mainScreen.showBottomSheet(drawerLayout);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppDataStore.instance.lastError = e;
                        AppDataStore.instance.createConnectionErrorDialog(this.fragment.getActivity(), null);
                    }
                    break;
            }

        }

}
