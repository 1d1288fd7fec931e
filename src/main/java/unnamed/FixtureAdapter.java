/*
 * Shows one row per gameweek for a single team, with one pill-shaped cell per match in that row.
 * Rows from model.targetGameweek onward show upcoming fixtures coloured by difficulty. Earlier
 * rows show per-match results from model.gameweeks. onCreateViewHolder decides how many cells a
 * row needs and pairs each cell with its fixture JSON in two parallel lists on the holder;
 * onBindViewHolder then fills those cells. Because the view type equals the position, each holder
 * is built for exactly one row.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FixtureAdapter extends RecyclerView.Adapter {
    public final FixturesLoadTask model;
    /**
     * When true, past rows get a single cell with the loading text instead of results.
     */
    public final boolean showLoading;

    public FixtureAdapter(FixturesLoadTask fixturesLoadTask, boolean showLoading) {
        this.model = fixturesLoadTask;
        this.showLoading = showLoading;
    }

    /**
     * Creates one cell, appends it to both the row layout and cells, and returns it so callers can
     * adjust it. Width wraps the text and height fills the row (-2 and -1). Text size unit 0 is
     * pixels, at 80% of the base size. Padding is twice AppDataStore.padding on each side. Style 1
     * is bold and gravity 17 centres the text.
     */
    public static TextView addCell(Context context, LinearLayout layout, ArrayList cells) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(0, ((float) AppDataStore.baseTextSize) * 0.8f);
        int i = AppDataStore.padding;
        textView.setPadding(i << 1, 0, i << 1, 0);
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setGravity(17);
        textView.setTextColor(context.getColor(AppDataStore.actionColorRes));
        textView.setSingleLine();
        layout.addView(textView);
        cells.add(textView);
        return textView;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the event count in AppDataStore, not the size of model.fixtures or
        // model.gameweeks.
        return AppDataStore.instance.getEventCount();
    }

    @Override
    public final int getItemViewType(int i) {
        // Using the position as the view type keeps RecyclerView from reusing a holder built for
        // another row. This matters because each row has its own number of cells, and
        // onCreateViewHolder receives this position as i.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FixtureViewHolder fixtureViewHolder = (FixtureViewHolder) holder;
        TextView titleView = fixtureViewHolder.titleView;
        // Positions are zero-based and gameweek names one-based, so row 0 is titled with gameweek
        // 1.
        titleView.setText(titleView.getContext().getString(R.string.appwidget_label_gameweek) + AppDataStore.getGameweekName(i + 1));
        ArrayList cellViews = fixtureViewHolder.cellViews;
        ArrayList cellFixtures = fixtureViewHolder.cellFixtures;
        Context context = fixtureViewHolder.titleView.getContext();
        int firstUpcomingIndex = this.model.targetGameweek;
        int teamId = this.model.teamId;
        if (i >= firstUpcomingIndex) {
            for (int index = 0; index < cellViews.size(); index++) {
                TextView cell = (TextView) cellViews.get(index);
                // cellFixtures can be shorter than cellViews when a row got a placeholder cell
                // with no fixture; such a cell gets null here and shows BLANK.
                JSONObject fixture = cellFixtures.size() > index ? (JSONObject) cellFixtures.get(index) : null;
                int difficulty;
                // Difficulty comes from whichever side teamId plays. -1 marks a missing fixture,
                // or one where teamId is neither side, and it drives both the BLANK label and the
                // neutral colours below.
                if (fixture == null) {
                    difficulty = -1;
                } else if (teamId == fixture.optInt("team_h")) {
                    difficulty = fixture.optInt("team_h_difficulty");
                } else if (teamId == fixture.optInt("team_a")) {
                    difficulty = fixture.optInt("team_a_difficulty");
                } else {
                    difficulty = -1;
                }
                String label;
                if (difficulty != -1) {
                    String fdrText = StringConcat.prefixed(difficulty, "FDR: ");
                    // Click and long-click handlers are attached only when the context is an
                    // ActivityMain; in any other context the FDR text is only bound as copyable
                    // text.
                    if (context instanceof ActivityMain) {
                        boolean isHome = teamId == fixture.optInt("team_h");
                        FixtureClickListener fixtureClickListener = new FixtureClickListener(this, (ActivityMain) context, fixture, isHome);
                        cell.setOnClickListener(new ClickDispatcher(cell, fdrText, fixtureClickListener, (byte) 12));
                        cell.setOnLongClickListener(fixtureClickListener);
                    } else {
                        AppUiUtils.bindCopyableText(cell, fdrText);
                    }
                    if (teamId == fixture.optInt("team_h")) {
                        // Teams are looked up by id minus 1, so an opponent with id 5 reads index
                        // 4 of the teams array; the label is its short name plus (H) or (A).
                        label = TextBuilders.join(new StringBuilder(), AppDataStore.instance.getTeams().optJSONObject(fixture.optInt("team_a") - 1).optString("short_name"), " (H)");
                    } else if (teamId == fixture.optInt("team_a")) {
                        label = TextBuilders.join(new StringBuilder(), AppDataStore.instance.getTeams().optJSONObject(fixture.optInt("team_h") - 1).optString("short_name"), " (A)");
                    } else {
                        label = "BLANK";
                    }
                } else {
                    label = "BLANK";
                }
                int teamDiffColor = AppUiUtils.getTeamDiffColor(difficulty);
                int contrastColor = AppUiUtils.getContrastColor(difficulty);
                // For -1 the difficulty colours are replaced by the surface colour and the action
                // colour.
                if (difficulty == -1) {
                    teamDiffColor = AppDataStore.surfaceContainerHighestColorRes;
                    contrastColor = context.getColor(AppDataStore.actionColorRes);
                }
                cell.setText(label);
                cell.setTextColor(contrastColor);
                AppUiUtils.applyBackground(cell, teamDiffColor, 1, false);
            }
            return;
        }
        // While loading, a past row shows the loading text in its first cell; onCreateViewHolder
        // gave such rows exactly one cell.
        if (this.showLoading) {
            TextView loadingView = (TextView) cellViews.get(0);
            loadingView.setTextColor(loadingView.getContext().getColor(AppDataStore.actionColorRes));
            AppUiUtils.applyBackground(loadingView, AppDataStore.surfaceContainerHighestColorRes, 1, false);
            loadingView.setText(loadingView.getContext().getString(R.string.common_label_loading));
            return;
        }
        // element_type from teamJson decides which stats are left out below.
        int elementType = this.model.teamJson.optInt("element_type");
        for (int index = 0; index < cellViews.size(); index++) {
            TextView cell = (TextView) cellViews.get(index);
            JSONObject fixture = cellFixtures.size() > index ? (JSONObject) cellFixtures.get(index) : null;
            if (fixture == null) {
                cell.setText("BLANK");
            } else {
                String[] statKeys = {"minutes", "goals_scored", "assists", "clean_sheets", "goals_conceded", "defensive_contribution", "own_goals", "penalties_saved", "penalties_missed", "yellow_cards", "red_cards", "saves", "bonus"};
                StringBuilder sb = new StringBuilder();
                int statCount = 0;
                for (int keyIndex = 0; keyIndex < 13; keyIndex++) {
                    String key = statKeys[keyIndex];
                    String value = fixture.optString(key);
                    // A stat is listed only when its value is non-empty, not "null" and not "0".
                    // When element_type is 4, clean_sheets and goals_conceded are skipped; when it
                    // is 3, goals_conceded is skipped. Each listed stat adds one "full name:
                    // value" line.
                    if (!value.isEmpty() && !value.equalsIgnoreCase("null") && !value.equalsIgnoreCase("0") && ((elementType != 4 || (!key.equalsIgnoreCase("clean_sheets") && !key.equalsIgnoreCase("goals_conceded"))) && (elementType != 3 || !key.equalsIgnoreCase("goals_conceded")))) {
                        if (sb.length() != 0) {
                            sb.append("\n");
                        }
                        sb.append(AppDataStore.getFullName(context, key));
                        sb.append(": ");
                        sb.append(value);
                        statCount++;
                    }
                }
                String summary = sb.toString();
                StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
                int totalPoints = fixture.optInt("total_points");
                // Zero points with no listed stats shows a dash. Otherwise the points line is
                // coloured positive above 0, negative below 0, and with the action colour at
                // exactly 0 when stats exist.
                if (totalPoints == 0 && TextUtils.isEmpty(summary)) {
                    styledTextBuilder.appendText("-\n");
                } else {
                    styledTextBuilder.appendStyled(totalPoints + context.getString(R.string.common_label_points_suffix) + "\n", SpanFactory.colorSpan(context.getColor(totalPoints > 0 ? AppDataStore.positiveTextColorRes : totalPoints < 0 ? AppDataStore.negativeTextColorRes : AppDataStore.actionColorRes)));
                }
                // opponent_team also indexes teams by id minus 1.
                styledTextBuilder.appendText(AppDataStore.instance.getTeams().optJSONObject(fixture.optInt("opponent_team") - 1).optString("short_name"));
                styledTextBuilder.appendText(fixture.optBoolean("was_home") ? " (H)" : " (A)");
                cell.setText(styledTextBuilder);
                // The cell text never includes the stats; summary goes only to the click or copy
                // handler. With more than 3 stats its lines are joined by commas, so four lines
                // become one line with three ", " separators.
                if (statCount > 3) {
                    summary = summary.replaceAll("\n", ", ");
                }
                if (context instanceof ActivityMain) {
                    int opponentTeam = fixture.optInt("opponent_team");
                    boolean wasHome = fixture.optBoolean("was_home");
                    FixtureDetailClickListener fixtureDetailClickListener = new FixtureDetailClickListener(this, (ActivityMain) context, fixture, wasHome, opponentTeam);
                    cell.setOnClickListener(new ClickDispatcher(cell, summary, fixtureDetailClickListener, (byte) 13));
                    cell.setOnLongClickListener(fixtureDetailClickListener);
                } else {
                    AppUiUtils.bindCopyableText(cell, summary);
                }
            }
            // Every past cell, BLANK ones included, gets the surface background.
            AppUiUtils.applyBackground(cell, context.getColor(AppDataStore.surfaceContainerHighestColorRes), 1, false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upcoming_fixture_item, viewGroup, false);
        MaterialCardView materialCardView = (MaterialCardView) itemLayout.findViewById(R.id.cardView1);
        // Height is scaled height times 0.8 times 2, and the card radius is half of that, which
        // fully rounds the ends. For example, a scaled height of 50 gives height 80 and radius 40.
        int height = (int) ((AppDataStore.instance.getScaledHeight() * 0.8f) * 2.0f);
        materialCardView.setRadius(height / 2.0f);
        TextView textView = (TextView) itemLayout.findViewById(R.id.textView);
        textView.setTextSize(0, ((float) AppDataStore.baseTextSize) * 0.8f);
        LinearLayout fixtureLayout = (LinearLayout) itemLayout.findViewById(R.id.fixtureLayout);
        fixtureLayout.setMinimumHeight(height);
        ArrayList cells = new ArrayList();
        ArrayList fixtures = new ArrayList();
        int firstUpcomingIndex = this.model.targetGameweek;
        int teamId = this.model.teamId;
        // Upcoming rows read model.fixtures at i minus targetGameweek, so targetGameweek 10 and
        // row 12 read entry 2. Only matches where teamId is home or away get a cell: two such
        // matches give two cells, and none gives one placeholder cell with no fixture paired.
        if (i >= firstUpcomingIndex) {
            JSONArray eventFixtures = ((JSONObject) this.model.fixtures.get(i - firstUpcomingIndex)).optJSONArray("arr");
            for (int index = 0; index < eventFixtures.length(); index++) {
                JSONObject fixture = eventFixtures.optJSONObject(index);
                if (fixture != null && (teamId == fixture.optInt("team_h") || teamId == fixture.optInt("team_a"))) {
                    fixtures.add(fixture);
                    addCell(viewGroup.getContext(), fixtureLayout, cells);
                }
            }
            if (cells.isEmpty()) {
                addCell(viewGroup.getContext(), fixtureLayout, cells);
            }
        } else if (!this.showLoading) {
            JSONArray gameweeks = this.model.gameweeks;
            if (gameweeks != null && gameweeks.length() > 0) {
                JSONArray history = this.model.gameweeks.optJSONObject(i).optJSONArray("arr");
                for (int index = 0; index < history.length(); index++) {
                    JSONObject entry = history.optJSONObject(index);
                    if (entry != null) {
                        fixtures.add(entry);
                        addCell(viewGroup.getContext(), fixtureLayout, cells).setSingleLine(false);
                    }
                }
                if (cells.isEmpty()) {
                    addCell(viewGroup.getContext(), fixtureLayout, cells);
                }
            } else {
                // Missing or empty history, like loading, leaves a single cell with no fixture.
                addCell(viewGroup.getContext(), fixtureLayout, cells);
            }
        } else {
            addCell(viewGroup.getContext(), fixtureLayout, cells);
        }
        return new FixtureViewHolder(itemLayout, textView, cells, fixtures);
    }
}
