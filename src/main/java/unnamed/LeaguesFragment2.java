/*
 * Shows the cup rows of a manager's leagues inside a swipe-to-refresh page. onCreateView inflates
 * the layout once and reuses it afterwards, wires refresh and retry, and then either builds rows
 * through loadLeagues or shows its spinner while the shared helper is still loading. loadLeagues
 * reads the leagues JSON from GameweekPageView's cached entry when an entry id is set, otherwise
 * from the stored entry, and sorts cup leagues into two cards that addCupRow fills with
 * three-column rows. Errors are stored on AppDataStore and reported through the helper's error
 * dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.FitWidthTableLayout;
import com.melvaria.ffm2.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaguesFragment2 extends BaseFragment {
    /**
     * Kept across calls so a recreated view reuses the layout already inflated instead of
     * inflating a new one.
     */
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Shared leagues fragment whose progress bar tells this page whether data is still loading and
     * whose error dialog reports failures.
     */
    public LeaguesFragment helper;
    public LinearLayout leagueContainer;
    public ProgressBar progressBar;
    public Button retryButton;
    public ActivityMain activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The activity and helper are resolved before the early return, so they are refreshed even
        // when the cached view is reused; the helper comes from the gameweek page tabs when that
        // page exists, otherwise from the tools page.
        activity = (ActivityMain) getHostActivity();
        GameweekPageView gameweekPageView = activity.gameweekPageView;
        helper = gameweekPageView != null ? gameweekPageView.tabs : activity.toolsPage.leaguesFragment;
        // Second and later calls return the cached view without rewiring listeners or reloading.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.leagues_inner, container, false);
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_container);
        this.swipeRefresh = swipeRefresh;
        final byte action = 1;
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, action));
        leagueContainer = rootView.findViewById(R.id.layout1);
        leagueContainer.setVisibility(0);
        progressBar = rootView.findViewById(R.id.progressBar1);
        retryButton = rootView.findViewById(R.id.retry);
        retryButton.setOnClickListener(new NavigationClickListener(this, (byte) 6));
        if (TextUtils.isEmpty(GameweekPageView.entryId)) {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            activity.toolsPage.enqueue(new ScrollHelper(scrollView, (byte) 0));
        }
        // Visibility 0 is View.VISIBLE: while the helper's progress bar shows, this page shows
        // only its own spinner, otherwise it builds the rows at once.
        if (helper.progressBar.getVisibility() != 0) {
            loadLeagues();
        } else {
            setLoading(true);
        }
        return rootView;
    }
    /**
     * Appends one clickable row for a cup league to the given card: the league name plus " cup",
     * the gameweek of its cup match, and either the score or a W/L badge. jSONObject is the
     * classic league and jSONObject2 the leagues JSON, whose cup_matches are searched for the
     * first one whose league equals the classic league's cup_league; with no match the last two
     * columns are hidden.
     */
    public final void addCupRow(LinearLayout linearLayout, JSONObject jSONObject, JSONObject jSONObject2) {
        JSONObject cupResults = null;
        JSONArray cupArray = jSONObject2.optJSONArray("cup_matches");
        for (int i = 0; i < cupArray.length(); i++) {
            JSONObject cupObj = cupArray.optJSONObject(i);
            if (cupObj.optInt("league") == jSONObject.optInt("cup_league")) {
                cupResults = cupObj;
                break;
            }
        }
        String name = jSONObject.optString("name") + " cup";
        // Score highlighting and the win check compare against this id: the viewed entry when one
        // is set, otherwise the stored manager id.
        String entryId = TextUtils.isEmpty(GameweekPageView.entryId) ? AppDataStore.instance.getManagerId() : GameweekPageView.entryId;
        LinearLayout row = new LinearLayout(getHostActivity());
        row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        row.setMinimumHeight(AppDataStore.iconSize);
        row.setGravity(16);
        row.setOrientation(0);
        AppUiUtils.applyBackground(row, 0, 2, true);
        row.setOnClickListener(new ClickDispatcher(this, entryId, jSONObject, (byte) 0));
        // Three columns weighted 4, 1 and 1, so the name takes two thirds of the width and
        // gameweek and result one sixth each; when both result columns are hidden the name fills
        // the row.
        for (int i = 0; i < 3; i++) {
            TextView view = new TextView(getHostActivity());
            view.setGravity(19);
            view.setTextColor(getHostActivity().getColor(AppDataStore.actionColorRes));
            view.setTextSize(0, AppDataStore.baseTextSize);
            
            int padding = AppDataStore.padding;
            view.setPadding(padding, 0, padding, 0);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0f);

            if (i == 0) {
                view.setText(name);
                int stretchWidth = FitWidthTableLayout.unsetValue;
                // Only the name column is tagged to allow word breaks; the other two are limited
                // to one line.
                view.setTag(R.id.fit_width_allow_word_breaks, true);
                params = new LinearLayout.LayoutParams(0, -1, 4.0f);
            } else if (i == 1) {
                view.setMaxLines(1);
                if (cupResults != null) {
                    view.setText("GW" + cupResults.optInt("event"));
                } else {
                    view.setVisibility(8);
                }
            } else {
                view.setMaxLines(1);
                view.setGravity(17);
                if (cupResults != null) {
                    String winner = cupResults.optString("winner");
                    StyledTextBuilder styledBuilder = new StyledTextBuilder();

                    // With no winner value (empty or the text "null") the score is shown;
                    // otherwise a W or L badge replaces it.
                    if (TextUtils.isEmpty(winner) || winner.equalsIgnoreCase("null")) {
                        TextViewUtils.applyAutoSize(view, 1, (int) AppDataStore.baseTextSize);
                        // Example: points 45 and 38 give "45 - 38"; indexOf(32) finds the first
                        // space at 2, so entry 1's highlight covers "45", while lastIndexOf(32) is
                        // 4, so entry 2's highlight covers " 38".
                        String score = cupResults.optString("entry_1_points") + " - " + cupResults.optString("entry_2_points");
                        styledBuilder.appendText(score);

                        // Highlight the own entry's points
                        if (!TextUtils.isEmpty(entryId)) {
                            if (entryId.equals(cupResults.optString("entry_1_entry"))) {
                                styledBuilder.applySpans(0, score.indexOf(32), SpanFactory.bold(), SpanFactory.foregroundColor(getHostActivity().getColor(AppDataStore.accentColor)));
                            } else {
                                styledBuilder.applySpans(score.lastIndexOf(32), score.length(), SpanFactory.bold(), SpanFactory.foregroundColor(getHostActivity().getColor(AppDataStore.accentColor)));
                            }
                        }
                    } else {
                        // isWin picks both the badge colour (positive background or neutral text
                        // colour) and the W or L label, with the winner compared to entryId
                        // ignoring case.
                        boolean isWin = winner.equalsIgnoreCase(entryId);
                        // The badge size is 90% of the scaled height and the drawable gets half of
                        // it; a scaled height of 40 gives 36 and 18.0.
                        int badgeSize = (int) (AppDataStore.instance.getScaledHeight() * 0.9f);
                        int color = isWin ? AppDataStore.positiveBgColorRes : R.color.neutralTextColor;
                        LetterBadgeDrawable badge = new LetterBadgeDrawable(getHostActivity(), color, badgeSize / 2.0f);
                        
                        String label = isWin ? "W" : "L";
                        badge.setLabel(label);
                        
                        // A single "X" character carries the badge through CustomSpan, together
                        // with colour -1 and bold spans.
                        styledBuilder.appendStyled("X", SpanFactory.foregroundColor(-1), SpanFactory.bold(), new CustomSpan(new TypedHolder(badge, (byte) 0)));
                    }

                    view.setText(styledBuilder);
                } else {
                    view.setVisibility(8);
                }
            }

            view.setLayoutParams(params);
            row.addView(view);
        }

        linearLayout.addView(row);
    }
    /**
     * Rebuilds the cup cards from scratch; the container is cleared first so that repeated loads
     * do not duplicate rows.
     */
    public final void loadLeagues() {
        try {
            setLoading(false);
            leagueContainer.removeAllViews();
            JSONObject leaguesJson;
            // Falls back to the stored entry when no entry id is set or the viewed entry's JSON
            // has not been cached.
            if (TextUtils.isEmpty(GameweekPageView.entryId) || GameweekPageView.cachedEntryJson == null) {
                leaguesJson = AppDataStore.instance.getEntry().optJSONObject("leagues");
            } else {
                leaguesJson = GameweekPageView.cachedEntryJson.optJSONObject("leagues");
            }
            // Filled under the keys "leagueCup" and "generalCup" by getOrCreateLeagueCard, then
            // read back after the loop.
            final HashMap cardContainers = new HashMap();
            JSONArray classicArr = leaguesJson.optJSONArray("classic");
            for (int i = 0; classicArr != null && i < classicArr.length(); i++) {
                JSONObject classicObj = classicArr.optJSONObject(i);
                // Only leagues with has_cup produce rows; league_type "s" in any case goes to the
                // general cups card, every other type to the league cups card.
                if (classicObj.optBoolean("has_cup")) {
                    if (classicObj.optString("league_type").equalsIgnoreCase("s")) {
                        addCupRow(LeaguesFragment.getOrCreateLeagueCard((ActivityMain) getHostActivity(), cardContainers, getString(R.string.cup_type_general_cups), "generalCup"), classicObj, leaguesJson);
                    } else {
                        addCupRow(LeaguesFragment.getOrCreateLeagueCard((ActivityMain) getHostActivity(), cardContainers, getString(R.string.cup_type_league_cups), "leagueCup"), classicObj, leaguesJson);
                    }
                }
            }
            // League cups are added before general cups, whatever order the leagues arrived in; a
            // group with no rows has no map entry.
            LeaguesFragment.addCardToGroup((View) cardContainers.get("leagueCup"), leagueContainer);
            LeaguesFragment.addCardToGroup((View) cardContainers.get("generalCup"), leagueContainer);
            activity.invalidateOptionsMenu();
        } catch (Exception e) {
            e.printStackTrace();
            AppDataStore.instance.lastError = e;
            helper.showErrorDialog();
        }
    }

    /**
     * Loading shows the refresh indicator and progress bar, disables swipe-to-refresh and hides
     * the league list; not loading reverses this, and the retry button is hidden either way. Null
     * checks let this run before the views have been found.
     */
    public final void setLoading(boolean isLoading) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(isLoading);
            swipeRefresh.setEnabled(!isLoading);
        }
        if (retryButton != null) retryButton.setVisibility(8);
        if (progressBar != null) progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (leagueContainer != null) leagueContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }
}
