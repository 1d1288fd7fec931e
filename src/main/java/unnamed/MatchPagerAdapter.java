/*
 * Backs a three-page pager for one fixture, reading data and helpers from the host view. The view
 * type equals the position, so each page inflates its own layout, which onBindViewHolder then
 * fills. Page 0 rebuilds a timeline of match events from host.matchDetails and then calls
 * bindMatchInfo. Pages 1 and 2 either start a background loader for the container or, once the
 * host's loaded flag is set, bind the cached data directly. The middle title reads as squads
 * instead of lineups when the host reports no team lists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.melvaria.ffm2.FitRowLayout;
import com.melvaria.ffm2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatchPagerAdapter extends RecyclerView.Adapter {
    public final FixtureDetailView host;
    /**
     * One title per page; its length of three fixes getItemCount, so adding a page means adding a
     * title and a layout branch in onCreateViewHolder.
     */
    public final String[] titles;

    public MatchPagerAdapter(FixtureDetailView host) {
        this.host = host;
        Context ctx = host.activity;
        this.titles = new String[]{
                ctx.getString(R.string.navigation_title_facts),
                ctx.getString(R.string.navigation_title_lineups),
                ctx.getString(R.string.navigation_title_stats)
        };
        if (!host.hasTeamLists()) {
            this.titles[1] = ctx.getString(R.string.navigation_title_squads);
        }
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type makes onCreateViewHolder pick that page's
        // layout, and RecyclerView only reuses a holder for the same type.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder2 vh = (ItemViewHolder2) viewHolder;
        FixtureDetailView host = this.host;

        if (position == 0) {
            View container = vh.container;
            JSONObject matchDetails = host.matchDetails;
            int minHeight = FixtureDetailView.rowMinHeight;
            Context ctx = host.activity;

            MaterialCardView layout = container.findViewById(R.id.l1cv1);
            // Rows are built fresh on every bind, so the card is emptied first; without this a
            // rebound holder would show each event twice.
            layout.removeAllViews();

            JSONArray events;
            JSONArray teamLists;

            // The assignments inside the condition give events and teamLists their values. The
            // card stays hidden if the details are absent or either array is missing or empty, yet
            // bindMatchInfo below still runs.
            if (matchDetails == null
                    || (events = matchDetails.optJSONArray("events")) == null
                    || events.length() == 0
                    || (teamLists = matchDetails.optJSONArray("teamLists")) == null
                    || teamLists.length() == 0) {

                layout.setVisibility(View.GONE);
            } else {
                try {
                    JSONObject homeTeamList = null;
                    JSONObject awayTeamList = null;

                    // Matches each team list to the host's home or away id. Lists matching neither
                    // are ignored, a repeated id keeps the last match, and either side may stay
                    // null when passed on.
                    for (int i = 0; i < teamLists.length(); i++) {
                        JSONObject teamList = teamLists.optJSONObject(i);
                        int teamId = teamList.optInt("teamId");
                        if (teamId == host.homeTeamId) {
                            homeTeamList = teamList;
                        } else if (teamId == host.awayTeamId) {
                            awayTeamList = teamList;
                        }
                    }

                    JSONObject awayTeamList2 = awayTeamList;
                    JSONObject homeTeamList2 = homeTeamList;

                    LinearLayout linearLayout = new LinearLayout(ctx);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

                    TextView title = AppDataStore.createTextView(ctx);
                    title.setGravity(Gravity.CENTER);
                    title.setText(ctx.getString(R.string.fixtures_tab_events));
                    linearLayout.addView(title);

                    // Set once any row is added; the card is shown only when at least one event
                    // produced a row.
                    boolean hasEvents = false;

                    for (int i = 0; i < events.length(); i++) {
                        JSONObject event = events.optJSONObject(i);
                        if (event == null) continue;

                        int personId = event.optInt("personId");
                        Pair playerInfo = FixtureDetailView.findPlayerInLineups(
                                personId, homeTeamList2, awayTeamList2);

                        // The lookup's first value is the display text; when it is the literal
                        // "Player", the event is dropped below unless it is a substitution.
                        boolean isPlayer = "Player".equals(playerInfo.first);
                        boolean isHome = event.optInt("teamId") == host.homeTeamId;
                        String type = event.optString("type");

                        if (isPlayer && !type.equalsIgnoreCase("S")) continue;

                        String description = event.optString("description");
                        // Codes G, P and O count as goals, so they get the ball icon, a score and
                        // an assist line.
                        boolean isGoal = type.equalsIgnoreCase("G")
                                || type.equalsIgnoreCase("P")
                                || type.equalsIgnoreCase("O");

                        int iconRes = 0;
                        // A booking whose description is not Y, R or YR keeps resource 0, so its
                        // row still appears but with no image.
                        if (type.equalsIgnoreCase("B")) {
                            if (description.equalsIgnoreCase("Y")) {
                                iconRes = R.drawable.ic_card_yellow;
                            } else if (description.equalsIgnoreCase("R")) {
                                iconRes = R.drawable.ic_card_red;
                            } else if (description.equalsIgnoreCase("YR")) {
                                iconRes = R.drawable.ic_card_yr;
                            }
                        } else if (isGoal) {
                            iconRes = R.drawable.ball;
                        } else if (type.equalsIgnoreCase("SP") || type.equalsIgnoreCase("MP")) {
                            iconRes = R.drawable.ic_penalty;
                        } else if (type.equalsIgnoreCase("S") && !TextUtils.isEmpty(description)
                                && description.equalsIgnoreCase("ON")) {
                            iconRes = R.drawable.ic_subs;
                        } else {
                            continue;
                        }

                        FitRowLayout fitRow = new FitRowLayout(ctx);
                        LinearLayout.LayoutParams fitParams = new LinearLayout.LayoutParams(-1, -2);
                        fitParams.bottomMargin = AppDataStore.padding / 2;
                        fitParams.topMargin = AppDataStore.padding / 2;
                        fitRow.setLayoutParams(fitParams);
                        fitRow.setMinimumHeight(minHeight);
                        // Home events hug the left edge and away events the right.
                        fitRow.setGravity(Gravity.CENTER_VERTICAL | (isHome ? Gravity.LEFT : Gravity.RIGHT));
                        fitRow.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.addView(fitRow);

                        TextView timeView = new TextView(ctx);
                        timeView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                        timeView.setGravity(Gravity.CENTER_VERTICAL);
                        timeView.setTextColor(ctx.getColor(AppDataStore.actionColorRes));
                        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                FixtureDetailView.smallTextSize * 1.2f);
                        timeView.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
                        timeView.setGravity(Gravity.CENTER);
                        timeView.setTypeface(timeView.getTypeface(), Typeface.BOLD);
                        timeView.setTag(R.id.fit_row_minimum_text, "90'");

                        StyledTextBuilder timeBuilder = new StyledTextBuilder();
                        JSONObject clock = event.optJSONObject("clock");
                        // A missing clock counts as 0 seconds.
                        int totalSecs = clock != null ? clock.optInt("secs") : 0;
                        int minute = totalSecs / 60;
                        // Phase times 45 is the last regular minute of that phase. Phase 1 at 2820
                        // seconds gives minute 47, printed as 45' with +2 below, while phase 2 at
                        // 4200 seconds prints 70'. A missing phase counts as 0, so any minute past
                        // 0 shows as added time.
                        int phase = event.optInt("phase") * 45;

                        // Minutes past the end of the phase are shown as added time
                        if (minute > phase) {
                            int extra = minute - phase;
                            timeBuilder.appendText(phase + "'");
                            timeBuilder.appendStyled(
                                    "\n+" + extra,
                                    SpanFactory.colorSpan(ctx.getColor(AppDataStore.accentColor)),
                                    SpanFactory.relativeSizeSpan(0.7f));
                        } else {
                            timeBuilder.appendText(minute + "'");
                        }
                        timeView.setText(timeBuilder);

                        ImageView iconView = new ImageView(ctx);
                        // Away substitution icons are flipped horizontally to mirror the home
                        // ones.
                        if (!isHome && type.equalsIgnoreCase("S")) {
                            iconView.setScaleX(-1.0f);
                        }

                        // Own goals use the alternate ball icon; goal icons are sized to 60% of
                        // the row's minimum height and other icons to 80%.
                        if (isGoal) {
                            iconView.setImageDrawable(type.equalsIgnoreCase("O")
                                    ? host.createBallIcon(true)
                                    : host.createBallIcon(false));
                            iconView.setLayoutParams(new LinearLayout.LayoutParams(
                                    0, (int) (minHeight * 0.6f), 1.0f));
                        } else {
                            iconView.setImageResource(iconRes);
                            iconView.setLayoutParams(new LinearLayout.LayoutParams(
                                    0, (int) (minHeight * 0.8f), 1.0f));
                        }

                        TextView descView = new TextView(ctx);
                        // Weights 1, 1 and 8 split the row between time, icon and description.
                        descView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 8.0f));
                        descView.setGravity(Gravity.CENTER_VERTICAL);
                        descView.setTextColor(ctx.getColor(AppDataStore.actionColorRes));
                        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                FixtureDetailView.smallTextSize);
                        descView.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
                        descView.setGravity(Gravity.CENTER_VERTICAL | (isHome ? Gravity.LEFT : Gravity.RIGHT));
                        // LinkMovementMethod makes any clickable spans in this text respond to
                        // taps.
                        descView.setMovementMethod(LinkMovementMethod.getInstance());

                        StyledTextBuilder descBuilder = new StyledTextBuilder();
                        CharSequence playerName = (CharSequence) playerInfo.first;

                        // An id of 0 means the name is plain text; any other id is wrapped in the
                        // host's player span, here with -1 as its colour argument.
                        if ((Integer) playerInfo.second == 0) {
                            descBuilder.appendText(playerName);
                        } else {
                            descBuilder.appendStyled(playerName,
                                    host.createPlayerSpan((Integer) playerInfo.second, -1));
                        }

                        if (isGoal) {
                            if (type.equalsIgnoreCase("P")) {
                                descBuilder.appendText(ctx.getString(R.string.fixtures_label_penalty));
                            } else if (type.equalsIgnoreCase("O")) {
                                descBuilder.appendText(ctx.getString(R.string.fixtures_label_own_goal));
                            }

                            JSONObject scoreObj = event.optJSONObject("score");
                            // The score is printed with the event side's number in the positive
                            // colour and the other side's number in the action colour, so an away
                            // event highlights awayScore.
                            if (scoreObj != null) {
                                descBuilder.appendText(" (");
                                descBuilder.appendStyled(scoreObj.optString("homeScore"),
                                        SpanFactory.colorSpan(ctx.getColor(isHome ? AppDataStore.positiveTextColorRes : AppDataStore.actionColorRes)));
                                descBuilder.appendText(" - ");
                                descBuilder.appendStyled(scoreObj.optString("awayScore"),
                                        SpanFactory.colorSpan(ctx.getColor(!isHome ? AppDataStore.positiveTextColorRes : AppDataStore.actionColorRes)));
                                descBuilder.appendText(")");
                            }

                            int assistPlayerId = event.optInt("assistId");
                            // An assistId of 0 means no assist; otherwise the assister is looked
                            // up and appended in the accent colour at 90% size, wrapped in a
                            // player span when its id is non-zero.
                            if (assistPlayerId != 0) {
                                Pair assistInfo = FixtureDetailView.findPlayerInLineups(
                                        assistPlayerId, homeTeamList2, awayTeamList2);
                                if ((Integer) assistInfo.second == 0) {
                                    descBuilder.appendStyled(
                                            ctx.getString(R.string.fixtures_label_assist_by, assistInfo.first),
                                            SpanFactory.colorSpan(ctx.getColor(AppDataStore.accentColor)),
                                            SpanFactory.relativeSizeSpan(0.9f));
                                } else {
                                    descBuilder.appendStyled(
                                            ctx.getString(R.string.fixtures_label_assist_by, assistInfo.first),
                                            host.createPlayerSpan((Integer) assistInfo.second, AppDataStore.accentColor),
                                            SpanFactory.relativeSizeSpan(0.9f));
                                }
                            }
                        } else if (type.equalsIgnoreCase("S") && !TextUtils.isEmpty(description)
                                && description.equalsIgnoreCase("ON")) {
                            if ((Integer) playerInfo.second == 0) {
                                // At this point the builder holds only the event's own name, so
                                // colouring its whole length marks just that name in the positive
                                // colour.
                                descBuilder.applySpans(0, descBuilder.length(),
                                        SpanFactory.colorSpan(ctx.getColor(AppDataStore.positiveTextColorRes)));
                            } else {
                                descBuilder.applySpans(0, descBuilder.length(),
                                        host.createPlayerSpan((Integer) playerInfo.second, AppDataStore.positiveTextColorRes));
                            }

                            // Find the other half of this substitution (same event id, other person)
                            for (int j = 0; j < events.length(); j++) {
                                JSONObject pairedEvent = events.optJSONObject(j);
                                if (pairedEvent != null
                                        && pairedEvent.optInt("id") == event.optInt("id")
                                        && pairedEvent.optInt("personId") != personId) {

                                    Pair pairedPlayerInfo =
                                            FixtureDetailView.findPlayerInLineups(
                                                    pairedEvent.optInt("personId"),
                                                    homeTeamList2, awayTeamList2);

                                    boolean isPairedPlayer = "Player".equals(pairedPlayerInfo.first);

                                    // When only the event's own person resolves to "Player", its
                                    // text is dropped and the sub-out icon shows the paired name
                                    // alone. When only the paired person does, the sub-in icon
                                    // shows the event's name alone. When both resolve, the default
                                    // icon stays and the paired name follows in the negative
                                    // colour.
                                    if (isPlayer && !isPairedPlayer) {
                                        descBuilder.clear();
                                        iconView.setImageResource(R.drawable.ic_sub_out);
                                        iconView.setLayoutParams(new LinearLayout.LayoutParams(
                                                0, (int) (minHeight * 0.6f), 1.0f));
                                    } else if (!isPlayer && isPairedPlayer) {
                                        iconView.setImageResource(R.drawable.ic_sub_in);
                                        iconView.setLayoutParams(new LinearLayout.LayoutParams(
                                                0, (int) (minHeight * 0.6f), 1.0f));
                                    }

                                    if (!isPairedPlayer) {
                                        if (!isPlayer) {
                                            // The newline is needed only when the builder still
                                            // holds the event's own name.
                                            descBuilder.appendText("\n");
                                        }
                                        if ((Integer) pairedPlayerInfo.second == 0) {
                                            descBuilder.appendStyled(
                                                    (CharSequence) pairedPlayerInfo.first,
                                                    SpanFactory.colorSpan(ctx.getColor(AppDataStore.negativeTextColorRes)));
                                        } else {
                                            descBuilder.appendStyled(
                                                    (CharSequence) pairedPlayerInfo.first,
                                                    host.createPlayerSpan((Integer) pairedPlayerInfo.second, AppDataStore.negativeTextColorRes));
                                        }
                                    }
                                    break;
                                }
                            }
                        }

                        descView.setText(descBuilder);
                        hasEvents = true;

                        // Away rows reverse the order so the time sits at the outer edge on both
                        // sides.
                        if (isHome) {
                            fitRow.addView(timeView);
                            fitRow.addView(iconView);
                            fitRow.addView(descView);
                        } else {
                            fitRow.addView(descView);
                            fitRow.addView(iconView);
                            fitRow.addView(timeView);
                        }
                    }

                    if (hasEvents) {
                        layout.setVisibility(View.VISIBLE);
                        layout.addView(linearLayout);
                    } else {
                        layout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppDataStore.instance.lastError = e;
                    layout.setVisibility(View.GONE);
                }
            }

            host.bindMatchInfo(vh.container, host.matchDetails);

        } else if (position == 1) {
            ViewGroup container = vh.container;
            if (!host.statsLoaded) {
                // Until host.statsLoaded is set, each bind of this page starts a LeagueFormLoader
                // for the container and keeps its handle in host.refreshTask. The thread pool
                // executor lets it run alongside other tasks instead of queueing on AsyncTask's
                // serial executor.
                host.refreshTask = new LeagueFormLoader(host, container)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                host.bindLineups(container);
            }
        } else {
            ViewGroup container = vh.container;
            if (!host.lineupsLoaded) {
                // The last page follows the same pattern, gated on host.lineupsLoaded, with the
                // MatchDataLoader handle kept in host.statsTask.
                host.statsTask = new MatchDataLoader(host, container)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                host.bindStatsSections(container);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layoutRes;
        if (i == 0) {
            layoutRes = R.layout.detailed_fixture_layout1;
        } else if (i == 1) {
            layoutRes = R.layout.detailed_fixture_layout2;
        } else if (i == 2) {
            layoutRes = R.layout.detailed_fixture_layout3;
        } else {
            // Any view type other than 0, 1 or 2 fails here; getItemCount keeps positions, and so
            // types, within that range.
            Assertions2.fail(StringConcat.prefixed(i, "Unexpected value: "));
            return null;
        }

        ViewGroup view = (ViewGroup) LayoutInflater.from(this.host.activity)
                .inflate(layoutRes, viewGroup, false);
        AppDataStore.instance.applyContentPadding(view.findViewById(R.id.scrollView));

        ItemViewHolder2 vh = new ItemViewHolder2(view);
        // onBindViewHolder reads container, so the inflated root must be stored before the holder
        // is returned.
        vh.container = view;
        return vh;
    }
}
