/*
 * Shows one manager's team for a chosen gameweek as a grid of player cells, with points and
 * transfers buttons, and builds the detail tables that open from it. onCreateView inflates and
 * caches the layout, picks the gameweek and starts a background LoadTask. showContent then fills
 * the grid, buttons and chip status from fields such as players, liveElements, fixtures, picksJson
 * and transfersText, while setLoading switches between the spinner and the content. Swipes, menu
 * items, loadGameweek and reloadGameweek change the gameweek field and restart loading, and
 * startLoadTask keeps a single task per fragment. The static GameweekPageView.entryId decides
 * whether another entry is being viewed, which changes the cell height source, the menu contents
 * and when menu actions are shown.
 */
package unnamed;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static unnamed.AppDataStore.actionColorRes;
import static unnamed.AppDataStore.positiveTextColorRes;
import static unnamed.AppDataStore.baseTextSize;
import static unnamed.AppDataStore.negativeTextColorRes;
import static unnamed.AppDataStore.secondaryContainerColorRes;
import static unnamed.AppDataStore.padding;
import static unnamed.AppDataStore.surfaceColorRes;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.asha.ChromeLikeSwipeLayout;
import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.FitWidthTableLayout;
import com.melvaria.ffm2.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own listener: a tap on a player cell opens the per-fixture scoring sheet, a long
 * press opens player info, and swipe codes from the swipe layout move between gameweeks or reload.
 */
public class PointsGridFragment extends BaseFragment implements View.OnLongClickListener, View.OnClickListener, SwipeListener {

    public JSONObject entryJson;
    /**
     * Read by addAutoSubs for its "automatic_subs" array, so it must be set before that method
     * runs.
     */
    public JSONObject picksJson;
    public String managerFirstName;
    public String managerLastName;
    public String teamName;
    /** The entry's team name (entry.name), set by LoadTask. teamName holds the entry id. */
    public String entryName;
    public String chatUserId;
    public boolean tripleCaptainPlayed;
    public ProgressBar progressBar;
    public GridView gridView;
    public MaterialButton pointsButton;
    public MaterialButton transfersButton;
    public View rootView;
    /**
     * Reused by startLoadTask until its status is FINISHED, cancelled in onStop, and its status
     * decides whether buildMenu re-enables menu actions.
     */
    public AsyncTask loadTask;
    public MenuItem shareMenuItem;
    public MenuItem displayMenuItem;
    public MenuItem refreshMenuItem;
    public MenuItem dreamTeamMenuItem;
    public MenuItem favouriteMenuItem;
    public MenuItem chatMenuItem;
    public MenuItem gameweekHistoryMenuItem;
    public MenuItem transferHistoryMenuItem;
    public LinearLayout titleBar;
    public ChromeLikeSwipeLayout swipeLayout;
    public View subsLayout;
    public MaterialButton displayButton;
    public Button retryButton;
    /**
     * Shown on the transfers button by showContent; the text turns the negative colour whenever it
     * contains a "-" anywhere.
     */
    public String transfersText;
    /**
     * The gameweek on screen. A new load reads it, so loadGameweek and reloadGameweek set it
     * before starting the task.
     */
    public int gameweek;
    /**
     * Upper bound for next-gameweek swipes, and compared with gameweek to choose between the
     * refresh and go-to-current actions.
     */
    public int currentGameweek;
    /**
     * onCreateView skips reloading only when this holds exactly 25 entries and no load is still
     * running.
     */
    public ArrayList players;
    public boolean benchBoostPlayed;
    public boolean freeHitPlayed;
    public boolean wildcardPlayed;
    /**
     * Searched by id both for a player's "explain" data in showExplainSheet and in
     * getPointsForGameweek.
     */
    public JSONArray liveElements;
    public JSONArray fixtures;
    /**
     * Shown on the points button; a value below zero uses the negative colour, and zero or above
     * uses the positive colour.
     */
    public int points = 0;
    /**
     * Lower bound for previous-gameweek swipes: onSwipe code 0 acts only while gameweek is above
     * this value.
     */
    public int firstGameweek = 0;
    /**
     * When true, showContent shows the error text and hides the grid and buttons, and buildMenu
     * keeps share, display and refresh hidden.
     */
    public boolean unavailable = false;
    /**
     * Used by getCellHeight only while an entry id is set; otherwise the shared cell height from
     * AppDataStore applies.
     */
    public int cellHeight = 0;
    /**
     * Cleared by addTransfersCost once the current time reaches cacheExpiry.
     */
    public final ArrayList cachedTransfers = new ArrayList<>();
    /**
     * Long.MAX_VALUE means no expiry; addTransfersCost restores it after each clear, so the cache
     * is dropped again only after a new expiry is set.
     */
    public long cacheExpiry = Long.MAX_VALUE;
    /**
     * Checked in onResume; when set it is reset first, then the view jumps to the current gameweek
     * and reloads.
     */
    public boolean reloadOnResume = false;

    /**
     * Inflates the app-bar dropdown. With title true the title view is selected; otherwise the
     * title is hidden and the subtitle is restyled as the action-bar title in the action colour,
     * so a single line remains.
     */
    public static LinearLayout createTitleBar(BottomSheetActivity activity, boolean title) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.appbar_dropdown, null, false);
        if (title) {
            linearLayout.findViewById(R.id.title).setSelected(true);
        } else {
            linearLayout.findViewById(R.id.title).setVisibility(View.GONE);
            TextView textView = linearLayout.findViewById(R.id.subtitle);
            textView.setTextAppearance(R.style.TextAppearance_App_ActionBar_Title);
            textView.setTextColor(activity.getColor(actionColorRes));
        }
        return linearLayout;
    }

    /**
     * Empty input or the literal text "null" becomes "-"; anything else is parsed as an int and
     * grouped with UK separators, for example "1234567" becomes "1,234,567". Text that is not an
     * integer makes parseInt throw.
     */
    public static String formatNumber(String number) {
        if (TextUtils.isEmpty(number) || number.equals("null")) return "-";
        return NumberFormat.getNumberInstance(Locale.UK).format(Integer.parseInt(number));
    }

    /**
     * Builds a bottom sheet for the tapped cell's player. It has one score row per fixture in the
     * player's "explain" data and, under each, a stats table with a header, one row per statistic
     * and a total. Any exception along the way is stored in lastError and shown as a connection
     * error dialog, and no sheet appears.
     */
    public static void showExplainSheet(View cell, JSONArray allElements, JSONArray fixtures) {
        CellData data = ((PlayerCellView) cell).getImageCellData();
        ActivityMain am = (ActivityMain) cell.getContext();
        try {
            int eid = data.elementId;
            // The element whose id matches the cell's element id supplies the "explain" array;
            // when that array is empty no sheet is shown.
            JSONArray explain = AppDataStore.findObjectById(eid, allElements).optJSONArray("explain");
            if (explain.length() != 0) {
                View view;
                LayoutInflater inflater = LayoutInflater.from(am);
                LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.bottomsheet, null);
                ((LinearLayout) ll.findViewById(R.id.titleLayout)).addView(AppDataStore.createPlayerTitleView(am, eid, false));
                LinearLayout bottomDrawer = ll.findViewById(R.id.bottom_drawer);
                FitWidthTableLayout table = new FitWidthTableLayout(am);
                table.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                table.setStretchAllColumns(true);
                table.setColumnShrinkable(0, true);
                bottomDrawer.addView(table);
                for (int i = 0; i < explain.length(); i++) {
                    JSONObject temp = explain.optJSONObject(i);
                    int fid = temp.optInt("fixture");

                    view = inflater.inflate(R.layout.score_layout, table, false);
                    // The first score row gets no top padding; each later row gets twice the
                    // padding on top to separate it from the previous fixture's table.
                    view.setPadding(0, i > 0 ? padding << 1 : 0, 0, padding);
                    table.addView(view);

                    TextView home = view.findViewById(R.id.textView1);
                    TextView fixture = view.findViewById(R.id.textView2);
                    TextView away = view.findViewById(R.id.textView3);
                    home.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
                    fixture.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
                    away.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);

                    // Stays null unless a fixture with a matching id is found below, and the stats
                    // loop reads its length.
                    JSONArray stats = null;
                    // Linear scan of all fixtures; the first fixture whose id equals this explain
                    // entry's "fixture" value fills the score row, and the break ends the scan.
                    for (int j = 0; j < fixtures.length(); j++) {
                        JSONObject fixtureInfo = fixtures.optJSONObject(j);
                        int home_id = fixtureInfo.optInt("team_h");
                        int away_id = fixtureInfo.optInt("team_a");

                        if (fid != fixtureInfo.optInt("id")) continue;
                        view.setOnClickListener(new FixtureClickListener2(am, fixtureInfo, home_id, away_id));
                        stats = explain.optJSONObject(i).optJSONArray("stats");

                        AppDataStore appData = AppDataStore.instance;
                        // Team names come from the teams array by position id - 1, so team id 1 is
                        // read from index 0; this relies on that array being ordered by id from 1.
                        String homeName = appData.getTeams().optJSONObject(home_id - 1).optString("name");
                        String awayName = appData.getTeams().optJSONObject(away_id - 1).optString("name");

                        home.setText(homeName);
                        away.setText(awayName);

                        // Only the opponent's name is set to the default typeface, so the player's
                        // own side keeps the styling the layout gives it.
                        if (home_id == data.teamId) away.setTypeface(Typeface.DEFAULT);
                        if (away_id == data.teamId) home.setTypeface(Typeface.DEFAULT);

                        Drawable h = AppDataStore.loadDensityDrawable(am, home_id, 2);
                        // Both badges are 90% of the icon size high, and the width follows the
                        // home badge's aspect ratio. For example, an icon size of 100 gives a
                        // height of 90, and a 60x80 badge gives 60 * 90 / 80 = 67 wide. The away
                        // badge reuses the same bounds.
                        int iconSize1 = (int) (AppDataStore.iconSize * 0.9f);
                        int iconSize2 = h.getIntrinsicWidth() * iconSize1 / h.getIntrinsicHeight();

                        h.setBounds(0, 0, iconSize2, iconSize1);
                        home.setCompoundDrawables(null, null, h, null);
                        home.setCompoundDrawablePadding(padding);

                        Drawable a = AppDataStore.loadDensityDrawable(am, away_id, 2);
                        a.setBounds(0, 0, iconSize2, iconSize1);

                        away.setCompoundDrawables(a, null, null, null);
                        away.setCompoundDrawablePadding(padding);

                        AppUiUtils.applyOutlineBackground(fixture, fixtureInfo.optBoolean("started"));
                        // A started fixture shows "home - away", with the player's team's score
                        // bolded. startIndex marks where the away score begins so only that part
                        // is styled.
                        if (fixtureInfo.optBoolean("started")) {
                            StyledTextBuilder builder = new StyledTextBuilder();
                            builder.appendText(String.valueOf(fixtureInfo.optInt("team_h_score")));
                            if (home_id == data.teamId) {
                                builder.applySpans(0, builder.length(), SpanFactory.bold());
                            }
                            builder.appendText(" - ");

                            int startIndex = builder.length();
                            builder.appendText(String.valueOf(fixtureInfo.optInt("team_a_score")));

                            if (away_id == data.teamId) {
                                builder.applySpans(startIndex, builder.length(), SpanFactory.bold());
                            }
                            fixture.setText(builder);
                        } else {
                            // Before kickoff the raw kickoff_time string is kept when parsing
                            // fails or returns null; otherwise it is reformatted as day, month and
                            // time.
                            String date = fixtureInfo.optString("kickoff_time");
                            Date result = null;
                            try {
                                result = AppDataStore.parseIsoDate(date);
                            } catch (Exception ignored) {
                            }

                            if (result != null) date = AppUiUtils.formatDayMonthTime(result);

                            // Kickoff text is drawn at 80% of the base size, smaller than a score.
                            fixture.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.8f * baseTextSize);
                            fixture.setText(AppUiUtils.styleAmPm(date, false));
                        }
                        break;
                    }

                    // row -1 is the header, row stats.length() the total
                    int total = 0;
                    // Row k runs from -1 to stats.length() inclusive. An empty stats array
                    // produces no rows at all, not even the header or total.
                    for (int k = -1; k <= stats.length() && stats.length() > 0; k++) {
                        // optJSONObject returns null for the out-of-range indexes -1 and
                        // stats.length(), so statistic is read only in the per-statistic branch.
                        JSONObject statistic = stats.optJSONObject(k);
                        TableRow statRow = new TableRow(am);
                        statRow.setLayoutParams(new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));

                        int bgColor = 0;
                        // The header row uses the secondary container colour, the total row the
                        // surface colour, and statistic rows colour 0; the next call also passes a
                        // different style value for the header.
                        if (k == -1) bgColor = secondaryContainerColorRes;
                        else if (k == stats.length()) bgColor = surfaceColorRes;

                        AppUiUtils.applyBackground(statRow, bgColor, k == -1 ? 1 : 2, true);

                        int pts = 0;
                        // The header and total rows add 0, so total is the sum of all statistic
                        // points by the time the total row is drawn. For example, 2, 1 and -1 give
                        // 2, which is shown in the positive colour.
                        if (k != -1 && k != stats.length()) pts = statistic.optInt("points");
                        total = total + pts;

                        // Three columns: statistic name, value and points. The points column is
                        // coloured by sign, with zero left in the action colour.
                        for (int l = 0; l < 3; l++) {
                            TextView tv = new TextView(am);
                            TableRow.LayoutParams width = new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                            tv.setGravity(Gravity.CENTER_HORIZONTAL);

                            String label = "";
                            int colorRes = actionColorRes;
                            if (k == -1) {
                                if (l == 0) {
                                    label = am.getString(R.string.points_header_statistic);
                                    tv.setGravity(Gravity.LEFT);
                                } else if (l == 1) label = am.getString(R.string.status_label_value);
                                else if (l == 2) label = am.getString(R.string.appwidget_label_points);
                                tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                            } else if (k == stats.length()) {
                                if (l == 1) label = am.getString(R.string.league_standings_label_total);
                                else if (l == 2) {
                                    label = Integer.toString(total);
                                    if (total < 0) colorRes = negativeTextColorRes;
                                    else if (total > 0) colorRes = positiveTextColorRes;
                                }
                                tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                            } else {
                                if (l == 0) {
                                    label = AppDataStore.getFullName(am, statistic.optString("identifier"));
                                    tv.setGravity(Gravity.LEFT);
                                } else if (l == 1) label = statistic.optString("value");
                                else if (l == 2) {
                                    label = statistic.optString("points");
                                    if (pts < 0) colorRes = negativeTextColorRes;
                                    else if (pts > 0) colorRes = positiveTextColorRes;
                                    tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                                }
                            }

                            tv.setLayoutParams(width);
                            tv.setText(label);
                            tv.setTextColor(am.getColor(colorRes));
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
                            tv.setPadding(padding, padding, padding, padding);
                            statRow.addView(tv);
                        }
                        table.addView(statRow, new TableLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                    }
                }

                // Player action buttons go below all fixture tables, and then the assembled layout
                // is shown as the activity's bottom sheet.
                View buttonsLayout = AppDataStore.inflatePlayerButtons(am, eid, new ActivityClickListener(am, eid, (byte) 0));
                ll.addView(buttonsLayout);
                am.showBottomSheet(ll);
            }
        } catch (Exception e) {
            // A failed lookup, a null array or a failed parse anywhere above ends here instead of
            // showing a partial sheet.
            e.printStackTrace();
            AppDataStore.instance.lastError = e;
            AppDataStore.instance.createConnectionErrorDialog(am, null);
        }
    }

    /**
     * Sets the title text and a subtitle of the localized gameweek prefix followed by the
     * gameweek's display name.
     */
    public static void setTitleBar(LinearLayout titleBar, String title, int gw) {
        ((TextView) titleBar.findViewById(R.id.title)).setText(title);
        TextView subtitle = titleBar.findViewById(R.id.subtitle);
        String s = titleBar.getContext().getString(R.string.common_label_gameweek_prefix);

        subtitle.setText(s + AppDataStore.getGameweekName(gw));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // The inflated view is cached in rootView and returned as-is on later calls, so listeners
        // and setup are not applied twice.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.viewptsgrid, parent, false);
        swipeLayout = rootView.findViewById(R.id.chrome_like_swipe_layout);
        swipeLayout.setOnTouchListener(new CellTouchListener(this, (byte) 4));

        setupSwipeActions();

        subsLayout = rootView.findViewById(R.id.subs_layout);
        displayButton = rootView.findViewById(R.id.display_btn);
        // setLoading casts this tag to Boolean, so it must be set before the first setLoading
        // call; TRUE means the subs row may be shown.
        subsLayout.setTag(Boolean.TRUE);

        gridView = rootView.findViewById(R.id.image_grid_view);
        AppDataStore appData = AppDataStore.instance;
        // The pitch starts without the bench-boost variant; showContent switches it once chip data
        // is known.
        appData.setPitchBackground(getHostActivity(), gridView, false);

        progressBar = rootView.findViewById(R.id.progressBar1);
        retryButton = rootView.findViewById(R.id.retry);

        pointsButton = rootView.findViewById(R.id.btnpoints);
        pointsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * 1.3f);
        pointsButton.setOnClickListener(new PopupClickListener(this, (byte) 0));

        transfersButton = rootView.findViewById(R.id.btntransfers);
        transfersButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * 1.3f);
        transfersButton.setOnClickListener(new PopupClickListener(this, (byte) 1));

        titleBar = createTitleBar(getHostActivity(), true);
        titleBar.setOnClickListener(new PopupClickListener(this, (byte) 2));

        gridView.addOnLayoutChangeListener(new LayoutChangeListener(this, (byte) 5));

        if (!unavailable) {
            // An already-loaded team of exactly 25 players is shown again without reloading, as
            // long as no task is still running.
            if (players != null && players.size() == 25 && (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED)) {
                showContent();
                return rootView;
            }

            currentGameweek = appData.getCurrentEventId();

            // A requested gameweek from GameweekPageView is used only when an entry id is set, it
            // is not -1, and it does not pass the current gameweek. For example, with current 10 a
            // request for 12 falls back to 10.
            if (!TextUtils.isEmpty(GameweekPageView.entryId)
                    && GameweekPageView.gameweek != -1
                    && GameweekPageView.gameweek <= currentGameweek) {
                gameweek = GameweekPageView.gameweek;
            } else {
                gameweek = currentGameweek;
            }

            // Unavailable data skips loading entirely; otherwise the load starts after gameweek is
            // chosen, because the task works on that field.
            startLoadTask();
        } else {
            showContent();
        }
        return rootView;
    }

    @Override
    public final void onStop() {
        // cancel(true) may interrupt the task's thread, so a stopped fragment does not keep
        // loading in the background.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        super.onStop();
    }

    @Override
    public final void onResume() {
        // The flag is cleared before reloading so that one request triggers only one reload.
        if (reloadOnResume) {
            reloadOnResume = false;
            reloadGameweek();
        }
        super.onResume();
    }

    /**
     * Adds a three-column bold header row: the "in" label on the left, transfersText centred, and
     * the "out" label on the right. It returns the centre TextView so callers can change that text
     * later.
     */
    public final TextView addTransfersHeader(TableLayout content, String transfersText) {
        LinearLayout.LayoutParams params;
        LinearLayout row = new LinearLayout(getHostActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        AppUiUtils.applyBackground(row, secondaryContainerColorRes, 1, false);

        // One-element holder for the centre view, filled inside the loop.
        final TextView[] tv = new TextView[1];
        for (int i = 0; i < 3; i++) {
            TextView name = new TextView(getHostActivity());
            int resId = R.string.transfer_label_in;

            String text = transfersText;
            // i == 0 and i == 2 override the text with the in and out labels, so only the middle
            // column keeps transfersText.
            if (i == 0) text = getString(resId);
            else if (i == 2) text = getString(R.string.transfer_label_out);

            name.setText(text);
            name.setGravity((i == 0 ? Gravity.START : i == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL) | Gravity.CENTER_VERTICAL);

            // The middle column wraps its content, and the side columns take equal shares of the
            // remaining width and are ellipsized, so long labels cannot push the centre text out.
            if (i == 1) {
                params = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.0f);
            }
            int padding1 = 0;
            if (i != 1) {
                name.setEllipsize(TextUtils.TruncateAt.END);
                padding1 = padding;
            }

            name.setLayoutParams(params);
            name.setPadding(padding1, padding, padding1, padding);
            name.setTextColor(getHostActivity().getColor(actionColorRes));
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
            name.setTypeface(name.getTypeface(), Typeface.BOLD);
            name.setSingleLine();

            row.addView(name);
            if (i == 1) tv[0] = name;
        }

        content.addView(row, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        return tv[0];
    }

    /**
     * Null becomes "-". The "+" prefix is added only when addPlus is set and the value is above
     * zero, so 3 gives "+" followed by the formatted resource, while 0 or negatives get no prefix.
     */
    public final String formatSignedPoints(Integer points, boolean addPlus) {
        if (points == null) return "-";

        StringBuilder sb = new StringBuilder();
        if (addPlus && points > 0) sb.append("+");

        return sb.append(getString(R.string.transfer_label_points_value, points)).toString();
    }

    /**
     * With no entry id set the shared cell height is used; otherwise this fragment's own
     * cellHeight field is used.
     */
    public final int getCellHeight() {
        if (TextUtils.isEmpty(GameweekPageView.entryId)) {
            return AppDataStore.instance.getCellHeight();
        }
        return cellHeight;
    }

    /**
     * Looks in liveElements for the object whose id equals the argument and returns its
     * stats.total_points. It returns null when the array, the object, a non-empty explain array or
     * the stats object is missing.
     */
    public final Integer getPointsForGameweek(int gameweek) {
        if (liveElements == null) {
            return null;
        }

        JSONObject item = AppDataStore.findObjectById(gameweek, liveElements);
        if (item == null) {
            return null;
        }

        JSONArray explain = item.optJSONArray("explain");
        JSONObject stats = item.optJSONObject("stats");
        if (explain == null || explain.length() == 0 || stats == null) {
            return null;
        }

        // optInt yields 0 when total_points is absent, so a present stats object never produces
        // null here.
        return stats.optInt("total_points");
    }

    /**
     * Applies only on page 7 or while an entry id is set. It disables the title dropdown and hides
     * every menu item built so far; null checks are needed because buildMenu creates either
     * favourite and chat items or a dream team item, not all of them.
     */
    public final void hideMenuActions() {
        if (((ActivityMain) getHostActivity()).getCurrentPage() == 7 || !TextUtils.isEmpty(GameweekPageView.entryId)) {
            if (titleBar != null) {
                titleBar.setEnabled(false);
            }
            if (shareMenuItem != null) {
                shareMenuItem.setVisible(false);
            }
            if (displayMenuItem != null) {
                displayMenuItem.setVisible(false);
            }
            if (refreshMenuItem != null) {
                refreshMenuItem.setVisible(false);
            }
            if (dreamTeamMenuItem != null) {
                dreamTeamMenuItem.setVisible(false);
            }
            if (favouriteMenuItem != null) {
                favouriteMenuItem.setVisible(false);
            }
            if (chatMenuItem != null) {
                chatMenuItem.setVisible(false);
            }
            if (gameweekHistoryMenuItem != null) {
                gameweekHistoryMenuItem.setVisible(false);
            }
            if (transferHistoryMenuItem != null) {
                transferHistoryMenuItem.setVisible(false);
            }
        }
    }

    /**
     * Adds a table of automatic substitutions only when picksJson has a non-empty "automatic_subs"
     * array. Each row shows the player coming in and the player going out, both looked up in the
     * static elements list.
     */
    public final void addAutoSubs(TableLayout content) {
        JSONArray subs;
        JSONArray elements = AppDataStore.instance.getStaticData().optJSONArray("elements");
        subs = picksJson.optJSONArray("automatic_subs");
        if (subs != null && subs.length() > 0) {
            TableLayout autoSubs = new TableLayout(getHostActivity());
            content.addView(autoSubs, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            addTransfersHeader(autoSubs, getString(R.string.points_label_automatic_substitutions));
            // The counter starts at 1, so each substitution is read at index subCount - 1.
            for (int subCount = 1; subCount <= subs.length(); ++subCount) {
                JSONObject sub = subs.optJSONObject(subCount - 1);
                JSONObject player1 = AppDataStore.findElementById(sub.optInt("element_out"), elements);
                JSONObject player2 = AppDataStore.findElementById(sub.optInt("element_in"), elements);
                TableRow row = new TableRow(getHostActivity());
                row.setMinimumHeight(AppDataStore.iconSize);
                AppUiUtils.applyBackground(row, 0, 2, false);
                row.setGravity(Gravity.CENTER_HORIZONTAL);
                TextView player3 = new TextView(getHostActivity());
                player3.setTextColor(getHostActivity().getColor(actionColorRes));
                player3.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
                player3.setPadding(padding, padding, padding, padding);
                player3.setGravity(Gravity.LEFT);
                player3.setText(player2.optString("web_name"));
                String buyPrice = player2.optString("now_cost");
                // The incoming player is on the left with the positiveTextColorRes colour, and the
                // outgoing player is on the right with the negativeTextColorRes colour.
                TransferHistoryView.bindPlayerCell(player3, player2, AppUiUtils.insertDecimalPoint(buyPrice, true, true), positiveTextColorRes, true, 1.0f, true);
                AppUiUtils.applyBackground(player3, 0, 1, true);
                // The incoming cell registers code 0 and the outgoing cell code 1, both tied to
                // the same substitution object.
                player3.setOnClickListener(new PlayerClickListener(this, sub, (byte) 0));
                TextView playert = new TextView(getHostActivity());
                playert.setTextColor(getHostActivity().getColor(actionColorRes));
                playert.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
                playert.setPadding(padding, padding, padding, padding);
                playert.setText(player1.optString("web_name"));
                String playerprice2 = player1.optString("now_cost");
                TransferHistoryView.bindPlayerCell(playert, player1, AppUiUtils.insertDecimalPoint(playerprice2, true, true), negativeTextColorRes, false, 1.0f, true);
                AppUiUtils.applyBackground(playert, 0, 1, true);
                playert.setOnClickListener(new PlayerClickListener(this, sub, (byte) 1));
                TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                TableRow.LayoutParams tableRowParams2 = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                row.addView(player3, tableRowParams);
                row.addView(playert, tableRowParams2);
                autoSubs.addView(row, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            }
        }
    }

    /**
     * Does nothing while a load is running, so a request made then is dropped and gameweek stays
     * unchanged. Otherwise gameweek is set before the new task starts, and a fresh LoadTask is
     * always created here because a finished one cannot run again.
     */
    public final void loadGameweek(int gw) {
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) return;
        gameweek = gw;

        loadTask = new LoadTask(this, (byte) 3).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The title bar shows the new gameweek straight away, before its data arrives.
        setTitleBar(titleBar, teamName, gameweek);
    }

    // 0: previous gameweek, 1: refresh or current gameweek, otherwise next gameweek
    @Override
    public final void onSwipe(int code) {
        AppUiUtils.performHapticFeedback(swipeLayout);
        // Previous is ignored at firstGameweek and next is ignored at currentGameweek, so swipes
        // cannot move outside that range. Each action is posted to a Handler and runs after the
        // current swipe callback returns.
        if (code == 0) {
            if (gameweek > firstGameweek)
                new Handler().post(new DeferredRunnable(this, (byte) 0));
        } else if (code == 1) {
            new Handler().post(new DeferredRunnable(this, (byte) 1));
        } else {
            if (gameweek < currentGameweek) {
                new Handler().post(new DeferredRunnable(this, (byte) 2));
            }
        }
    }

    public final void setupSwipeActions() {
        int resId = R.drawable.ic_navigate_prev;
        AppUiUtils.getDimmedDrawable(getHostActivity(), resId);
        AppUiUtils.getDimmedDrawable(getHostActivity(), R.drawable.ic_navigate_next);
        AppUiUtils.getDimmedDrawable(getHostActivity(), R.drawable.ic_tab_refresh);
        AppUiUtils.getDimmedDrawable(getHostActivity(), R.drawable.ic_tab_navigate_current);

        // Three icons are added: previous, a middle action, and next. The middle icon is "go to
        // current" when another gameweek is shown and "refresh" on the current one, matching the
        // menu item chosen in buildMenu.
        SwipeButtonsBuilder builder = AppDataStore.createBottomSheetStyle(getHostActivity());
        builder.addIcon(R.drawable.ic_navigate_prev);
        builder.addIcon(gameweek != currentGameweek ? R.drawable.ic_tab_navigate_current : R.drawable.ic_tab_refresh);
        builder.addIcon(R.drawable.ic_navigate_next);

        // This fragment receives the swipe codes that onSwipe handles.
        builder.listener = this;
        ChromeLikeSwipeLayout.a(swipeLayout, builder);
    }

    /**
     * Only when the gameweek history shows more than zero transfers does this add a cost row and a
     * hidden container with a transfers header. A single background thread then fills that
     * container and posts UI work through a main-looper Handler. Before that, an expired transfer
     * cache is dropped.
     */
    public final void addTransfersCost(LinearLayout fixed, TableLayout scrollable, JSONObject history) {
        TextView textView6;
        TableLayout tlc;
        int cost;

        // An expiry of Long.MAX_VALUE can never be reached, so clearing happens only after an
        // expiry time has been set.
        if (System.currentTimeMillis() >= cacheExpiry) {
            cachedTransfers.clear();
            cacheExpiry = Long.MAX_VALUE;
        }
        if (history != null && history.optInt("event_transfers") > 0) {
            // The cost is negated so a deduction is shown as negative. For example,
            // event_transfers_cost 4 gives -4, shown as "-4" in the negative colour with no "+",
            // while a cost of 0 keeps the action colour.
            cost = -history.optInt("event_transfers_cost");
            Integer pts = cost;
            int textColorCost = 0;
            TableRow row = new TableRow(getHostActivity());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView textView1 = new TextView(getHostActivity());
            textView1.setText(R.string.points_label_transfers_cost);
            textView1.setTextColor(getHostActivity().getColor(actionColorRes));
            TextView textView2 = new TextView(getHostActivity());
            String text = formatSignedPoints(pts, true);
            textView2.setText(text);
            if (cost == 0) {
                textColorCost = actionColorRes;
            } else if (cost > 0) {
                textColorCost = positiveTextColorRes;
            } else {
                textColorCost = negativeTextColorRes;
            }
            textView2.setTextColor(getHostActivity().getColor(textColorCost));
            for (TextView textView : new TextView[]{textView1, textView2}) {

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
                textView.setPadding(padding, padding, padding, padding);

                row.addView(textView);
            }

            AppUiUtils.applyBackground(row, 0, 2, false);
            scrollable.addView(row);
            // Starts GONE; the background task receives it along with the header text view
            // returned by addTransfersHeader.
            TableLayout playersListContainer = new TableLayout(getHostActivity());
            playersListContainer.setVisibility(View.GONE);
            scrollable.addView(playersListContainer, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            int gw = gameweek;

            String expandedText = getString(R.string.points_gameweek_transfers_header, AppDataStore.getGameweekName(gw));
            textView6 = addTransfersHeader(playersListContainer, expandedText);
            tlc = playersListContainer;

            ExecutorService fixedRate = Executors.newSingleThreadExecutor();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            fixedRate.execute(new DeferredTask2(this, mainHandler, tlc, textView6, fixed, (byte) 3));
            // shutdown() lets the submitted task finish and then lets the single thread end,
            // instead of leaving an idle executor.
            fixedRate.shutdown();
        }
    }

    /**
     * Fills the screen after loading. Unavailable data shows only the error text. Otherwise it
     * sets a new grid adapter, clears the loading state, rebuilds menu and swipe icons, and
     * formats the points and transfers buttons. Any exception shows a connection error dialog that
     * cannot be cancelled.
     */
    public final void showContent() {
        try {
            // Swiping is disabled here, and the grid and buttons are made INVISIBLE so they keep
            // their layout space.
            if (unavailable) {
                swipeLayout.setEnabled(false);
                TextView errorView = rootView.findViewById(R.id.textView2);
                errorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * 1.2f);
                errorView.setVisibility(View.VISIBLE);

                gridView.setVisibility(View.INVISIBLE);
                pointsButton.setVisibility(View.INVISIBLE);
                transfersButton.setVisibility(View.INVISIBLE);
                return;
            }

            if (gridView != null) {
                // A fresh adapter is set on every call, so the cells are rebuilt from the current
                // data.
                gridView.setAdapter(new GridAdapter(this, (byte) 3));
            }

            setLoading(false);
            ((ActivityMain) getHostActivity()).invalidateOptionsMenu();
            setupSwipeActions();
            updateBottomMargins();
            String suffixStatus = "";
            // Only one chip label is kept. Wildcard wins over free hit, and free hit over triple
            // captain, but bench boost overrides all three because its assignment comes later.
            if (wildcardPlayed) {
                suffixStatus = "\n" + getString(R.string.chip_wildcard) + "\n " + getString(R.string.chip_status_played);
            } else if (freeHitPlayed) {
                suffixStatus = "\n" + getString(R.string.chip_free_hit) + "\n " + getString(R.string.chip_status_played);
            } else if (tripleCaptainPlayed) {
                suffixStatus = "\n" + getString(R.string.chip_triple_captain) + "\n " + getString(R.string.chip_status_played);
                // Triple captain also refreshes the grid cells through notifyDataSetChanged on the
                // new adapter.
                refreshGrid();
            }
            AppDataStore appData = AppDataStore.instance;
            // Bench boost uses the bench-boost pitch background and hides the subs row. Its tag is
            // set to FALSE so that a later setLoading(false) does not show the row again.
            if (benchBoostPlayed) {
                suffixStatus = "\n" + getString(R.string.chip_bench_boost) + "\n " + getString(R.string.chip_status_played);

                appData.setPitchBackground(getHostActivity(), gridView, true);
                subsLayout.setVisibility(View.GONE);
                subsLayout.setTag(Boolean.FALSE);
            } else {

                appData.setPitchBackground(getHostActivity(), gridView, false);
                subsLayout.setVisibility(View.VISIBLE);
                subsLayout.setTag(Boolean.TRUE);
            }
            // Points of zero use the positive colour; only values below zero are negative.
            int color = points < 0 ? negativeTextColorRes : positiveTextColorRes;

            StyledTextBuilder stringBuilder = new StyledTextBuilder();
            // Without a chip the button shows the number over the "points" title. With a chip it
            // shows the number with a points suffix, followed by the chip name and played-status
            // lines.
            if (TextUtils.isEmpty(suffixStatus)) {
                stringBuilder.appendStyled(Integer.toString(points), SpanFactory.foregroundColor(getHostActivity().getColor(color)), SpanFactory.relativeSize(0.9f), SpanFactory.bold());
                stringBuilder.appendStyled("\n" + getString(R.string.navigation_title_points), SpanFactory.relativeSize(0.7f));
            } else {
                stringBuilder.appendStyled(points + getString(R.string.common_label_points_suffix), SpanFactory.foregroundColor(getHostActivity().getColor(color)), SpanFactory.relativeSize(0.9f), SpanFactory.bold());
                stringBuilder.appendStyled(suffixStatus, SpanFactory.relativeSize(0.7f));
            }
            pointsButton.setText(stringBuilder);
            // Any "-" in transfersText selects the negative colour. The builder is cleared and
            // reused for the second button after its content is set on the first.
            int color2 = transfersText.contains("-") ? negativeTextColorRes : positiveTextColorRes;
            stringBuilder.clear();
            stringBuilder.appendStyled(transfersText, new CustomSpan[]{SpanFactory.foregroundColor(getHostActivity().getColor(color2)), SpanFactory.relativeSize(0.9f), SpanFactory.bold()});
            stringBuilder.appendStyled("\n" + getString(R.string.navigation_title_transfers), SpanFactory.relativeSize(0.7f));
            transfersButton.setText(stringBuilder);
            updateButtonSizes();
        } catch (Exception e) {
            e.printStackTrace();
            AppDataStore.instance.lastError = e;
            // The dialog is made non-cancellable, so leaving it goes through its click listener
            // with code 12.
            AppDataStore.instance.createConnectionErrorDialog(getHostActivity(), new DialogClickListener2(this, (byte) 12)).setCancelable(false);
        }
    }

    /**
     * Jumps to the current event id from AppDataStore, updating both currentGameweek and gameweek,
     * then starts or joins a load through startLoadTask.
     */
    public final void reloadGameweek() {
        int targetGameweek = AppDataStore.instance.getCurrentEventId();
        this.currentGameweek = targetGameweek;
        if (this.gameweek != targetGameweek) {
            this.gameweek = targetGameweek;
        }
        startLoadTask();
    }

    /**
     * Rebinds the visible cells from the existing adapter; this does nothing before an adapter has
     * been set.
     */
    public final void refreshGrid() {
        if (this.gridView != null && this.gridView.getAdapter() != null) {
            ((BaseAdapter) this.gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Sizes the points and transfers buttons into equal slots of two fifths of the screen width,
     * one on the left and one aligned right. Each is centred in its slot and vertically centred in
     * a cell's height. If no width is known yet the call reposts itself on the points button and
     * returns.
     */
    public final void updateButtonSizes() {
        View targetButton;
        float scaledTextSize = (float) AppDataStore.baseTextSize * 1.3f;
        this.pointsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
        this.transfersButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
        // The width stored in AppDataStore is preferred; the root view's width is used only when
        // that value is not positive.
        int screenWidth = AppDataStore.instance.screenWidth > 0 ? AppDataStore.instance.screenWidth : this.rootView.getWidth();
        if (screenWidth <= 0) {
            // not laid out yet: retry once the view has a size
            targetButton = this.pointsButton;
            targetButton.post(new DeferredRunnable(this, (byte) 4));
            return;
        }
        // Division binds tighter than the shift, so this is (width / 5) * 2. For example, 1080
        // gives 216 * 2 = 432.
        int buttonSize = screenWidth / 5 << 1;
        int buttonSpec = View.MeasureSpec.makeMeasureSpec(buttonSize, View.MeasureSpec.AT_MOST);
        // Width is capped at the slot size with AT_MOST, and a height spec of 0 (UNSPECIFIED) lets
        // each button report its natural height.
        this.pointsButton.measure(buttonSpec, 0);
        this.transfersButton.measure(buttonSpec, 0);
        // Both buttons take the wider measured width, capped at the slot, and the taller measured
        // height, so they look identical.
        int widthButton = Math.min(buttonSize, Math.max(this.pointsButton.getMeasuredWidth(), this.transfersButton.getMeasuredWidth()));
        int contentHeight = Math.max(this.pointsButton.getMeasuredHeight(), this.transfersButton.getMeasuredHeight());
        // Halves the unused slot width so the button is centred. For example, a slot of 432 and a
        // width of 300 give 66 on each side.
        int sideOffset = Math.max(0, (buttonSize - widthButton) / 2);
        // Centres the buttons within one cell height. For example, a cell of 300 and content of
        // 200 give a top margin of 50; taller content gets 0, not a negative margin.
        int verticalOffset = Math.max(0, (this.getCellHeight() - contentHeight) / 2);
        RelativeLayout.LayoutParams leftParams2 = new RelativeLayout.LayoutParams(widthButton, contentHeight);
        leftParams2.setMargins(sideOffset, verticalOffset, 0, 0);
        this.pointsButton.setLayoutParams(leftParams2);
        RelativeLayout.LayoutParams rightParams2 = new RelativeLayout.LayoutParams(widthButton, contentHeight);
        rightParams2.setMargins(0, verticalOffset, sideOffset, 0);
        rightParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.transfersButton.setLayoutParams(rightParams2);
    }

    /**
     * Sizes the subs badge to the cell height and lifts the display button above it by placing its
     * bottom margin one cell height plus 2 dp up. For example, a cell of 200 at a density of 3
     * gives 206 px.
     */
    public final void updateBottomMargins() {
        View targetView = this.subsLayout;
        int badgeSize = getCellHeight();
        AppDataStore.layoutSubsBadge(badgeSize, targetView);
        View targetView2 = this.displayButton;
        int badgeSpec = getCellHeight();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) targetView2.getLayoutParams();
        layoutParams.bottomMargin = (int) ((float) badgeSpec + AppUiUtils.dpToPx(targetView2.getContext(), 2));
        targetView2.setLayoutParams(layoutParams);
    }


    /**
     * Hides the chat item unless chat is logged in and active, the viewed manager's chat id, names
     * and team are all known, and the viewed entry is not the user's own. It then shows "chat" for
     * a friend, "add friend" when no request was sent, and hides the item when a request is
     * already pending.
     */
    public final void updateChatMenuItem() {
        if (this.chatMenuItem == null) {
            return;
        }
        if (!ChatFragment.loggedIn || !ChatFragment.isStatusActive()) {
            this.chatMenuItem.setVisible(Boolean.FALSE);
            return;
        }
        if (TextUtils.isEmpty(this.chatUserId)
                || TextUtils.isEmpty(this.managerFirstName)
                || TextUtils.isEmpty(this.managerLastName)
                || TextUtils.isEmpty(this.teamName)
                || GameweekPageView.entryId.equals(AppDataStore.instance.getManagerId())) {
            this.chatMenuItem.setVisible(Boolean.FALSE);
            return;
        }
        try {
            if (ChatFragment.isFriend(this.chatUserId)) {
                this.chatMenuItem.setVisible(Boolean.TRUE);
                this.chatMenuItem.setTitle(this.getString(R.string.navigation_title_chat));
                this.chatMenuItem.setIcon(AppUiUtils.getDimmedDrawable(this.getHostActivity(), R.drawable.ic_tab_chat));
                return;
            }
            if (!ChatFragment.hasSentRequestTo(this.chatUserId)) {
                this.chatMenuItem.setVisible(Boolean.TRUE);
                this.chatMenuItem.setTitle(this.getString(R.string.chat_dialog_add_friend_title));
                this.chatMenuItem.setIcon(AppUiUtils.getDimmedDrawable(this.getHostActivity(), R.drawable.ic_tab_friend_add));
                return;
            }
            // A request already sent to this user leaves nothing to offer, so the item is hidden.
            this.chatMenuItem.setVisible(Boolean.FALSE);
            return;
        }
        catch (NullPointerException ex) {
            // A NullPointerException from the friend checks hides the item instead of crashing the
            // menu build.
            ex.printStackTrace();
            this.chatMenuItem.setVisible(Boolean.FALSE);
        }
    }

    /**
     * While loading, the grid and buttons are INVISIBLE so the layout keeps its size, the spinner
     * shows, and swiping is disabled. When done, the spinner becomes GONE.
     */
    public final void setLoading(boolean loading) {
        int visibility = loading ? View.INVISIBLE : View.VISIBLE;
        int progressBarVisibility = loading ? View.VISIBLE : View.GONE;

        swipeLayout.setEnabled(!loading);
        progressBar.setVisibility(progressBarVisibility);
        gridView.setVisibility(visibility);
        pointsButton.setVisibility(visibility);
        transfersButton.setVisibility(visibility);
        displayButton.setVisibility(visibility);

        // The subs row shows only when not loading and its Boolean tag is TRUE; showContent sets
        // the tag to FALSE under bench boost.
        int subsVisibility = (loading || !((Boolean) subsLayout.getTag())) ? View.INVISIBLE : View.VISIBLE;
        subsLayout.setVisibility(subsVisibility);
    }

    /**
     * An AsyncTask can run only once, so a new LoadTask is created when there is none or the old
     * one finished. A running task is joined by showing the loading state and hiding menu actions
     * instead of starting a second run.
     */
    public final void startLoadTask() {
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new LoadTask(this, (byte) 3);
        }

        if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            setLoading(true);
            hideMenuActions();
            return;
        }
        // Reached only for a task that has not run yet, which starts on the shared thread pool.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Adds this fragment's action-bar items, but only on page 7 or while an entry id is set.
     * Actions are shown only once loading has finished and no retry button is visible; otherwise
     * they stay hidden.
     */
    public final void buildMenu(Menu menu) {
        ActivityMain activityMain = (ActivityMain) getHostActivity();
        if (activityMain == null) return;

        if (activityMain.getCurrentPage() != 7 && TextUtils.isEmpty(GameweekPageView.entryId)) {
            return;
        }

        activityMain.setABCustomView(titleBar);
        int menuTitleRes;
        int menuIconRes;
        // On a past gameweek the first item jumps to the current one; on the current gameweek it
        // refreshes, matching the middle swipe icon.
        if (gameweek != currentGameweek) {
            menuTitleRes = R.string.menu_go_to_current_gameweek;
            menuIconRes = R.drawable.ic_tab_navigate_current;
        } else {
            menuTitleRes = R.string.menu_refresh;
            menuIconRes = R.drawable.ic_tab_refresh;
        }
        refreshMenuItem = menu.add(getString(menuTitleRes)).setIcon(AppUiUtils.getDimmedDrawable(activityMain, menuIconRes));

        refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        refreshMenuItem.setOnMenuItemClickListener(new MenuClickListener2(this, (byte) 0));

        // share team
        SubMenu shareTeamSubmenu = menu.addSubMenu(getString(R.string.menu_share_team))
                .setIcon(AppUiUtils.getDimmedDrawable(activityMain, R.drawable.ic_tab_share));
        shareTeamSubmenu.add(getString(R.string.menu_share_team_image)).setOnMenuItemClickListener(new MenuItemClickListener(this, activityMain, (byte) 1));

        shareTeamSubmenu.add(getString(R.string.menu_share_team_text))
                .setOnMenuItemClickListener(new MenuItemClickListener(this, activityMain, (byte) 2));
        // getItem() returns the submenu's own item in the parent menu, so hiding it hides both
        // share options.
        shareMenuItem = shareTeamSubmenu.getItem();
        shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        PlayerDisplayConsumer displayConsumer = new PlayerDisplayConsumer(this, activityMain, (byte) 1);

        AppDataStore appData = AppDataStore.instance;
        // The saved "pointsPlayerDisplay" choice, or POINTS when none is stored, marks the current
        // option in the display menu and on the display button, which share one consumer.
        DisplayMode displayMode = appData.getEnumPreference("pointsPlayerDisplay", DisplayMode.POINTS);

        DisplayMode[] values = DisplayMode.OPTIONS;
        displayMenuItem = DisplayMode.addMenu(activityMain, menu, values, displayMode, displayConsumer);

        // bind to display button
        DisplayMode.bindButton(displayButton, values, appData.getEnumPreference("pointsPlayerDisplay", DisplayMode.POINTS), displayConsumer);
        this.displayMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        // Past the early return, this branch runs exactly when an entry id is set: such a page
        // gets favourite and chat items. The else branch runs on page 7 with no entry id and gets
        // the dream team item instead.
        if (((ActivityMain) this.getHostActivity()).getCurrentPage() != 7 || !TextUtils.isEmpty(GameweekPageView.entryId)) {
            boolean isFavourite = appData.hasFavouriteTeam(GameweekPageView.entryId);
            this.favouriteMenuItem = menu.add(isFavourite ? R.string.favourite_team_remove : R.string.favourite_team_add).setIcon(AppUiUtils.getDimmedDrawable(activityMain, isFavourite ? R.drawable.ic_tab_heart : R.drawable.ic_tab_heart_outlined));
            this.favouriteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            this.favouriteMenuItem.setOnMenuItemClickListener(new MenuItemClickListener(this, activityMain, (byte) 3));
            this.chatMenuItem = menu.add(this.getString(R.string.chat_dialog_add_friend_title));
            this.chatMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            this.chatMenuItem.setOnMenuItemClickListener(new MenuItemClickListener(this, activityMain, (byte) 4));
        } else {
            // The dream team item names the gameweek currently shown, not the current one.
            String formatted = getString(R.string.points_menu_dream_team_format, AppDataStore.getGameweekName(this.gameweek));
            this.dreamTeamMenuItem = menu.add(formatted).setIcon(AppUiUtils.getDimmedDrawable(activityMain, R.drawable.ic_tab_dreamteam));
            this.dreamTeamMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            this.dreamTeamMenuItem.setOnMenuItemClickListener(new MenuClickListener2(this, (byte) 1));
        }
        // points history
        this.gameweekHistoryMenuItem = menu.add(R.string.gameweek_history_title);
        this.gameweekHistoryMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        this.gameweekHistoryMenuItem.setOnMenuItemClickListener(new MenuItemClickListener(this, activityMain, (byte) 5));
        // transfer history
        this.transferHistoryMenuItem = menu.add(R.string.transfer_history_title);
        this.transferHistoryMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        this.transferHistoryMenuItem.setOnMenuItemClickListener(new MenuItemClickListener(this, activityMain, (byte) 0));
        // Without a team name, or when data is unavailable, the custom title bar is not used. A
        // plain title shows the team name or a "points" heading, and the subtitle falls back to
        // AppDataStore's current event id when currentGameweek is not yet positive.
        if (this.unavailable || TextUtils.isEmpty(this.teamName)) {
            activityMain.setActionBarShown(false);
            String title = TextUtils.isEmpty(this.teamName) ? this.getString(R.string.navigation_title_points) : this.teamName;
            StringBuilder sb = new StringBuilder().append(this.getString(R.string.common_label_gameweek_prefix));
            int current = this.currentGameweek;
            activityMain.setTitleAndSubtitle(title, sb.append(AppDataStore.getGameweekName(current <= 0 ? appData.getCurrentEventId() : current)).toString());

        } else {
            setTitleBar(this.titleBar, this.teamName, this.gameweek);
        }
        // Everything is hidden first and re-shown below only when allowed, so no item stays
        // visible by default.
        this.hideMenuActions();
        // Items are re-shown only on this page, with no load running and no retry button visible.
        // Share, display and refresh also need available data, and dream team needs a positive
        // current gameweek.
        if ((((ActivityMain) this.getHostActivity()).getCurrentPage() == 7 || !TextUtils.isEmpty(GameweekPageView.entryId)) && (this.loadTask == null || this.loadTask.getStatus() == AsyncTask.Status.FINISHED) && this.retryButton.getVisibility() != View.VISIBLE) {
            if (this.titleBar != null) {
                this.titleBar.setEnabled(true);
            }
            if (this.shareMenuItem != null && !this.unavailable) {
                this.shareMenuItem.setVisible(true);
            }
            if (this.displayMenuItem != null && !this.unavailable) {
                this.displayMenuItem.setVisible(true);
            }
            if (this.refreshMenuItem != null && !this.unavailable) {
                this.refreshMenuItem.setVisible(true);
            }
            if (this.dreamTeamMenuItem != null && this.currentGameweek > 0) {
                this.dreamTeamMenuItem.setVisible(true);
            }
            if (this.favouriteMenuItem != null) {
                this.favouriteMenuItem.setVisible(true);
            }
            // Chat visibility follows its own friend-status rules instead of being simply shown.
            this.updateChatMenuItem();
            if (this.gameweekHistoryMenuItem != null) {
                this.gameweekHistoryMenuItem.setVisible(true);
            }
            if (this.transferHistoryMenuItem != null) {
                this.transferHistoryMenuItem.setVisible(true);
            }
            return;
        }
        this.hideMenuActions();
    }

    @Override
    public final void onClick(View view) {
        // A tap opens the per-fixture scoring sheet for that cell from liveElements and fixtures.
        PointsGridFragment.showExplainSheet(view, liveElements, fixtures);
    }

    @Override
    public final boolean onLongClick(View view) {
        // The view must be a PlayerCellView; its player id opens player info, and returning true
        // consumes the long press so no click follows it.
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        PlayerCellView cell = (PlayerCellView) view;
        int playerId = cell.getPlayerId();
        ActivityMain act = (ActivityMain) this.getHostActivity();
        act.openPlayerInfo(playerId, null);
        return true;
    }
}
