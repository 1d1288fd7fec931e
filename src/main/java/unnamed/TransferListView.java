/*
 * Backs a player list screen that is built in one of two ways: a transfer mode for replacing one
 * squad player, or a browse mode for watchlist, statistics and per-gameweek transfer lists. Both
 * constructors seed activeFilters and call initViews and then resetFilters. resetFilters leads to
 * refreshList, which leads to filterPlayers, then selectStat, then updateTableAdapter, which sorts
 * filteredElements, rebuilds the list and table and refreshes the sort header. The static stat
 * index and fixture-difficulty gameweek range are shared by every instance. The static helpers
 * build and restyle the filter sheet's position, team, price and mode controls, working on the
 * filter list they are given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivitySquadSelection;
import com.melvaria.ffm2.HideViewOnScrollBehavior;
import com.melvaria.ffm2.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.app.ActionBar;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import androidx.appcompat.widget.TooltipCompat;

public final class TransferListView extends FrameLayout {
    /**
     * Layout weights for the header's player, price and stat columns, in that order; initViews
     * hands each one to a LinearLayout.LayoutParams.
     */
    public static final float[] columnWeights;
    /**
     * Last gameweek of the fixture-difficulty range. It is static, so every list shares it; zero
     * means unset, and initViews fills it in.
     */
    public static int fdrEndGw;
    /**
     * First gameweek of the fixture-difficulty range. It is shared and defaulted the same way as
     * fdrEndGw.
     */
    public static int fdrStartGw;
    /**
     * Index into statDefinitions of the stat used for sorting and for the third header column. It
     * is static, so a new list opens on the stat chosen last.
     */
    public static int selectedStatIndex;
    public BottomSheetActivity activity;
    /**
     * Holds every filter that is switched on, as display strings: the mode names (all players, my
     * team, watchlist, team of the week), position short names and team short names.
     */
    public final ArrayList activeFilters;
    /**
     * Bank amount passed to the transfer-mode constructor. It is shown through insertDecimalPoint
     * and is stored as the raw integer.
     */
    public int bankValue;
    public TextView bankText;
    public TableView tableView;
    public View appBar;
    /**
     * Upper bound of the chosen price window, in the same units as now_cost / 10. filterPlayers
     * leaves out players priced above it.
     */
    public float maxPrice;
    /**
     * Highest price seen among the filtered players while useDefaultPriceRange is true. Together
     * with minPriceLimit it sets the slider's range.
     */
    public float maxPriceLimit;
    /**
     * Lower bound of the chosen price window. filterPlayers truncates it to one decimal before
     * comparing.
     */
    public float minPrice;
    /**
     * Lowest price seen among the filtered players. The value 99.9 marks it as not yet found, and
     * refreshList turns that into 0.
     */
    public float minPriceLimit;
    /**
     * Players that passed every filter in the last filterPlayers run, as JSONObjects.
     * updateTableAdapter sorts this list in place.
     */
    public final ArrayList filteredElements;
    public View filtersBar;
    /**
     * Stays true until the first updateTableAdapter finishes. Until then the refresh paths skip
     * the loading spinner.
     */
    public boolean firstLoad;
    /**
     * Which list this view shows: 1 is transfer, 2 watchlist, 3 statistics, 4 and 5 transfers in
     * and out for the round.
     */
    public int filterType;
    /**
     * Row height derived from the shared icon size. For example, an iconSize of 40 gives 48
     * pixels.
     */
    public final int rowHeight;
    public boolean showTable;
    /**
     * While true, filterPlayers widens the price limits to cover every matching player and moves
     * the window with them. resetFilters sets it back to true.
     */
    public boolean useDefaultPriceRange;
    /**
     * Squad cells from the transfer-mode constructor. When not null, matchesFilters checks the "my
     * team" filter against these ids first.
     */
    public ArrayList myTeamPlayers;
    public LinearLayout headerRow;
    public TextView sortHeader;
    public SortDirection sortOrder;
    public final TypedHolder updateListener;
    public ProgressBar progressBar;
    public String searchQuery;
    public RecyclerView listView;
    public TextView noPlayersText;
    public TextView sortText;
    public TextView titleText;
    /**
     * The squad player being replaced in transfer mode. updateTitle shows it, and the restore
     * action in showPlayerBottomSheet labels itself with it.
     */
    public CellData entry;
    /**
     * Stat descriptors read in initViews. Each one is looked up by index and supplies key, short,
     * full and money fields.
     */
    public JSONArray statDefinitions;

    /**
     * Builds a browse-mode list. listType picks the analytics label and the filterType, and it
     * also selects the starting stat for types 4 and 5.
     */
    public TransferListView(ActivityMain activityMain, int listType) {
        super(activityMain);
        this.filteredElements = new ArrayList();
        this.activeFilters = new ArrayList();
        this.firstLoad = true;
        this.minPrice = 99.9f;
        this.maxPrice = 0.0f;
        this.minPriceLimit = 99.9f;
        this.maxPriceLimit = 0.0f;
        this.useDefaultPriceRange = true;
        this.filterType = 1;
        this.sortOrder = SortDirection.DESCENDING;
        this.rowHeight = (int) (AppDataStore.iconSize * 1.2f);
        this.updateListener = new TypedHolder(this, (byte) 25);
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", activityMain.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewTransferList");
        String typeName;
        // Maps listType to the analytics "type" label; the numbers 1 to 5 match the filterType
        // values.
        if (listType == 1) {
            typeName = "TRANSFER";
        } else if (listType == 2) {
            typeName = "WATCHLIST";
        } else if (listType == 3) {
            typeName = "STATISTIC";
        } else if (listType == 4) {
            typeName = "TRANS_IN_ROUND";
        } else if (listType == 5) {
            typeName = "TRANS_OUT_ROUND";
        } else {
            throw new NullPointerException();
        }
        bundle.putString("type", typeName);
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");
        // filterType has to be set before initViews and resetFilters, because resetFilters picks
        // the title from it.
        this.filterType = listType;
        // initViews creates bankText along with the other views, so the view lookups below depend
        // on it running first.
        initViews(activityMain);
        this.bankText.setVisibility(GONE);
        // The watchlist list starts in watchlist mode and every other type starts with all
        // players. Every position and every team is then added, so nothing is excluded at first.
        this.activeFilters.add(this.activity.getString(listType == 2 ? R.string.transfer_filter_watchlist : R.string.transfer_filter_all_players));
        for (int i = 0; i < AppDataStore.instance.getStaticData().optJSONArray("element_types").length(); i++) {
            this.activeFilters.add(AppDataStore.instance.getStaticData().optJSONArray("element_types").optJSONObject(i).optString("singular_name_short"));
        }
        for (int i = 0; i < AppDataStore.instance.getTeams().length(); i++) {
            this.activeFilters.add(AppDataStore.instance.getTeams().optJSONObject(i).optString("short_name"));
        }
        // resetFilters runs the first filter, sort and render pass through refreshList, using the
        // current shared stat index.
        resetFilters();
        // The two per-round transfer lists switch the stat to their own transfer counter. This
        // sorts the already filtered list a second time.
        if (listType == 4 || listType == 5) {
            int statIndex = 0;
            // The scan does not stop at a match, so the last matching key wins. If no key matches,
            // statIndex stays 0 and the first stat is used.
            for (int i = 0; i < this.statDefinitions.length(); i++) {
                String key = this.statDefinitions.optJSONObject(i).optString("key");
                if ((listType == 4 && key.equalsIgnoreCase("transfers_in_event")) || (listType == 5 && key.equalsIgnoreCase("transfers_out_event"))) {
                    statIndex = i;
                }
            }
            selectStat(statIndex);
        }
    }

    /**
     * Lets a single-line TextView scroll sideways instead of wrapping, with a 24dp faded edge. The
     * layout listener reacts to later size changes.
     */
    public static void configureScrollingText(TextView textView) {
        textView.setHorizontallyScrolling(true);
        textView.setFadingEdgeLength((int) AppUiUtils.dpToPx(textView.getContext(), 24));
        textView.addOnLayoutChangeListener(new LayoutChangeListener(textView, (byte) 9));
    }

    // Compares the average fixture difficulty of two teams over a gameweek range; the fixture count breaks ties.
    public static int comparePlayersByStat(int fromGw, int toGw, int team, int team2, JSONArray fixtures, boolean swapOrder, int statIndex) {
        // The two slots of each array hold team and team2, in that order. Only gameweek objects
        // whose "gw" lies within fromGw to toGw inclusive are counted.
        try {
            // fixtureCounts counts the fixtures each team plays in range; difficultyTotals adds up
            // the side-specific rating read from each fixture.
            int[] fixtureCounts = new int[2];
            float[] difficultyTotals = new float[2];
            for (int i = 0; i < fixtures.length(); i++) {
                JSONObject gameweek = fixtures.optJSONObject(i);
                // Null or empty gameweek entries are skipped, so placeholder objects in the
                // fixtures array do not count as fixtures.
                if (gameweek != null && gameweek.length() > 0 && gameweek.optInt("gw") >= fromGw && gameweek.optInt("gw") <= toGw) {
                    JSONArray gameweekFixtures = gameweek.optJSONArray("arr");
                    for (int j = 0; j < gameweekFixtures.length(); j++) {
                        JSONObject fixture = gameweekFixtures.optJSONObject(j);
                        int homeTeam = fixture.optInt("team_h");
                        int awayTeam = fixture.optInt("team_a");
                        String difficultyKey = "difficulty";
                        // statIndex 1 reads the attack rating and 2 the defence rating; any other
                        // value reads the plain "difficulty" fields.
                        if (statIndex == 1) {
                            difficultyKey = "difficulty_attack";
                        } else if (statIndex == 2) {
                            difficultyKey = "difficulty_defence";
                        }
                        // The key prefix follows the side the team plays on. A home team reads
                        // "team_h_difficulty" and an away team reads "team_a_difficulty".
                        if (team == homeTeam || team == awayTeam) {
                            fixtureCounts[0] = fixtureCounts[0] + 1;
                            StringBuilder builder = new StringBuilder();
                            builder.append(team == homeTeam ? "team_h_" : "team_a_");
                            builder.append(difficultyKey);
                            difficultyTotals[0] = difficultyTotals[0] + fixture.optInt(builder.toString());
                        }
                        if (team2 == homeTeam || team2 == awayTeam) {
                            fixtureCounts[1] = fixtureCounts[1] + 1;
                            StringBuilder builder = new StringBuilder();
                            builder.append(team2 == homeTeam ? "team_h_" : "team_a_");
                            builder.append(difficultyKey);
                            difficultyTotals[1] = difficultyTotals[1] + fixture.optInt(builder.toString());
                        }
                    }
                }
            }
            // swapOrder reverses the comparison by swapping which team's average comes first, and
            // it flips the tie-break with it.
            if (swapOrder) {
                // A zero total counts as an average of 999, so a team with no fixtures in range
                // sorts after every team that has one.
                int compare = Float.compare(difficultyTotals[1] == 0.0f ? 999.0f : difficultyTotals[1] / fixtureCounts[1], difficultyTotals[0] != 0.0f ? difficultyTotals[0] / fixtureCounts[0] : 999.0f);
                return compare != 0 ? compare : Integer.compare(fixtureCounts[0], fixtureCounts[1]);
            }
            // Example: team totals 6 over 2 fixtures (average 3.0) and team2 totals 8 over 2
            // (average 4.0), so the result is -1 and team sorts first. If both averages are 3.0,
            // the team with more fixtures sorts first.
            int compare = Float.compare(difficultyTotals[0] == 0.0f ? 999.0f : difficultyTotals[0] / fixtureCounts[0], difficultyTotals[1] != 0.0f ? difficultyTotals[1] / fixtureCounts[1] : 999.0f);
            return compare != 0 ? compare : Integer.compare(fixtureCounts[1], fixtureCounts[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the average fixture difficulty of one team over startGw to endGw as text. It reads
     * the same fields and uses the same statIndex choices as comparePlayersByStat.
     */
    public static String formatFixtureDifficulty(int team, int startGw, int endGw, JSONArray fixturesArray, int statIndex) {
        try {
            float totalDiff = 0.0f;
            int fixtureCount = 0;
            for (int i = 0; i < fixturesArray.length(); i++) {
                JSONObject fixtureData = fixturesArray.optJSONObject(i);
                if (fixtureData != null && fixtureData.length() > 0 && fixtureData.optInt("gw") >= startGw && fixtureData.optInt("gw") <= endGw) {
                    JSONArray innerFixturesArray = fixtureData.optJSONArray("arr");
                    for (int j = 0; j < innerFixturesArray.length(); j++) {
                        JSONObject fixture = innerFixturesArray.optJSONObject(j);
                        int homeTeamId = fixture.optInt("team_h");
                        int awayTeamId = fixture.optInt("team_a");
                        if (team == homeTeamId || team == awayTeamId) {
                            fixtureCount++;
                            String difficultyPrefix = "difficulty";
                            if (statIndex == 1) {
                                difficultyPrefix = "difficulty_attack";
                            } else if (statIndex == 2) {
                                difficultyPrefix = "difficulty_defence";
                            }
                            String difficultyKey = new StringBuilder()
                                    .append(team == homeTeamId ? "team_h_" : "team_a_")
                                    .append(difficultyPrefix).toString();
                            float diff = (float)fixture.optInt(difficultyKey);
                            totalDiff += diff;
                        }
                    }
                }
            }
            // Locale.UK fixes the decimal separator as a dot, whatever the device language, and
            // the output always has two decimals.
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.UK);
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            // A zero total, which includes having no fixtures in range, is shown as "-", so the
            // division below never divides by zero.
            if (totalDiff == 0.0f) {
                return "-";
            }
            // Example: difficulties 2, 3 and 5 give a total of 10 over 3 fixtures, so the result
            // is "3.33 (3)"; a single fixture of 4 gives "4.00".
            float avgDiff = totalDiff / fixtureCount;
            String result = formatter.format(avgDiff);
            if (fixtureCount > 1) {
                result = result + (" " + "(" + fixtureCount + ")");
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    /**
     * Turns one stat descriptor into display text for one player. Three keys are computed here and
     * the rest are read directly from the player object.
     */
    public static String getStatValue(JSONObject playerData, JSONObject stat) {
        String value;
        String key = stat.optString("key");
        boolean moneyType = stat.optBoolean("money");
        // The net transfer values subtract one gameweek counter from the other. For example, 1200
        // in and 300 out give "900" for net in and "-900" for net out.
        if (key.equalsIgnoreCase("net_transfers_in")) {
            value = String.valueOf(playerData.optInt("transfers_in_event") - playerData.optInt("transfers_out_event"));
        } else if (key.equalsIgnoreCase("net_transfers_out")) {
            value = String.valueOf(playerData.optInt("transfers_out_event") - playerData.optInt("transfers_in_event"));
        } else if (key.equalsIgnoreCase("fdr")) {
            // "fdr" always uses overall difficulty (statIndex 0) over the shared fdrStartGw to
            // fdrEndGw range.
            int teamId = playerData.optInt("team");
            value = formatFixtureDifficulty(teamId, fdrStartGw, fdrEndGw, AppDataStore.instance.getFutureFixtures(), 0);
        } else {
            // When the player object lacks the key, the literal text "Score" is shown.
            value = playerData.optString(key, "Score");
        }
        // Stats flagged "money" go through insertDecimalPoint, the same helper used for now_cost.
        if (moneyType) {
            return AppUiUtils.insertDecimalPoint(value, false, true);
        }
        return value;
    }

    /**
     * Returns true for a null or empty query; otherwise it matches when the query appears inside
     * web_name, first_name or last_name.
     */
    public static boolean matchesSearch(String query, JSONObject player) {
        boolean isMatch;
        if (!TextUtils.isEmpty(query)) {
            isMatch = false;
            for (int i = 0; i < 3; i++) {
                // Each name is lowercased, split into base letters and accents with NFD, and then
                // has every non-ASCII character removed. So "josé" becomes "jose" and matches the
                // query "jose". The query itself is only lowercased.
                isMatch = Normalizer.normalize(i == 0 ? player.optString("web_name").toLowerCase() : i == 1 ? player.optString("first_name").toLowerCase() : i == 2 ? player.optString("last_name").toLowerCase() : null, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").contains(query.toLowerCase());
                if (isMatch) {
                    break;
                }
            }
        } else {
            return true;
        }
        return isMatch;
    }

    /**
     * Fills one player row: name cell with price or team tag, team shirt, dream-team badge and
     * availability icon.
     */
    public static void bindPlayerView(TextView titleTextView, ImageView shirtIcon, ImageView dreamTeamIcon, ImageView injuryIcon, JSONObject playerData, boolean useNowCost) {
        String label;
        int colorRes;
        int elementType = playerData.optInt("element_type", 1);
        int teamIndex = playerData.optInt("team");
        int injuryRes = 0;
        // With useNowCost the tag is the formatted price in the positive colour; otherwise it is
        // the team's short name in the action colour.
        if (useNowCost) {
            label = AppUiUtils.insertDecimalPoint(playerData.optString("now_cost", "00"), true, true);
            colorRes = AppDataStore.positiveTextColorRes;
        } else {
            // Team ids are used as 1-based positions in the teams array, so team 1 reads index 0.
            label = AppDataStore.instance.getTeams().optJSONObject(teamIndex - 1).optString("short_name");
            colorRes = AppDataStore.actionColorRes;
        }
        TransferHistoryView.bindPlayerCell(titleTextView, playerData, label, colorRes, true, 1.12f, false);
        // The left padding is half as large again as the shared padding unit, which leaves a gap
        // after the shirt icon.
        titleTextView.setPadding((int) (AppDataStore.padding * 1.5f), 0, 0, 0);
        shirtIcon.setImageDrawable(AppDataStore.loadDensityDrawable(titleTextView.getContext(), teamIndex, elementType));
        dreamTeamIcon.setVisibility(playerData.optBoolean("in_dreamteam") ? VISIBLE : GONE);
        // Players whose status is "a" never show an availability icon, whatever their playing
        // chance says.
        if (!playerData.optString("status").equalsIgnoreCase("a")) {
            // Only the chances 0, 25, 50 and 75 have icons. The -1 default for a missing value,
            // and any other number, leave injuryRes at 0, which hides the icon.
            int injuryChance = playerData.optInt("chance_of_playing_next_round", -1);
            if (injuryChance == 0) {
                injuryRes = R.drawable.inj_0;
            } else if (injuryChance == 25) {
                injuryRes = R.drawable.inj_25;
            } else if (injuryChance == 50) {
                injuryRes = R.drawable.inj_50;
            } else if (injuryChance == 75) {
                injuryRes = R.drawable.inj_75;
            }
        }
        if (injuryRes == 0) {
            injuryIcon.setVisibility(GONE);
        } else {
            injuryIcon.setImageResource(injuryRes);
            injuryIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows ic_filter_deselect only when all of the first four element types are in the list. If
     * any one is missing, it shows ic_filter_select.
     */
    public static void updatePositionIcon(JSONArray elementTypes, ImageView imageView, ArrayList list) {
        imageView.setImageResource(R.drawable.ic_filter_deselect);
        // Only indices 0 to 3 are checked, so elementTypes must hold at least four entries.
        for (int i = 0; i < 4; i++) {
            if (!list.contains(elementTypes.optJSONObject(i).optString("singular_name_short"))) {
                imageView.setImageResource(R.drawable.ic_filter_select);
                return;
            }
        }
    }

    /**
     * Wires the filter sheet's position row: a header that acts on all four positions and one
     * toggle button per position. They all edit the same filters list.
     */
    public static void setupPositionButtons(BottomSheetActivity bottomSheetActivity, LinearLayout linearLayout, ArrayList filters, ChipInfo chipInfo) {
        // This list is handed to every listener while it is still empty. The loop fills it, so by
        // the time a click happens each listener sees all four buttons.
        ArrayList buttons = new ArrayList();
        JSONArray elementTypes = AppDataStore.instance.getStaticData().optJSONArray("element_types");
        FrameLayout titleView = (FrameLayout) linearLayout.findViewById(R.id.posTitle);
        TextView titleTextView = (TextView) linearLayout.findViewById(R.id.posTitleText);
        titleTextView.setTextSize(0, AppDataStore.baseTextSize * 1.1f);
        AppUiUtils.applyBackground(titleView, AppDataStore.secondaryContainerColorRes, 1, true);
        ImageView selectImage = (ImageView) linearLayout.findViewById(R.id.posSelectImg);
        // The header icon is set once here from the current filters; the click listeners receive
        // selectImage so they can repaint it.
        updatePositionIcon(elementTypes, selectImage, filters);
        titleView.setOnClickListener(new PositionClickListener(filters, elementTypes, bottomSheetActivity, buttons, chipInfo, selectImage, (byte) 3));
        for (int i = 0; i < 4; i++) {
            int buttonId = i == 0 ? R.id.pos1 : i == 1 ? R.id.pos2 : i == 2 ? R.id.pos3 : R.id.pos4;
            JSONObject elementType = elementTypes.optJSONObject(i);
            String shortName = elementType.optString("singular_name_short");
            MaterialButton materialButton = (MaterialButton) linearLayout.findViewById(buttonId);
            materialButton.setTextSize(0, AppDataStore.baseTextSize * 0.9f);
            materialButton.setText(shortName);
            materialButton.setContentDescription(elementType.optString("plural_name"));
            // The element-type JSON is stored as the tag, and updateFilterButtonState reads its
            // short name and id back from it.
            materialButton.setTag(elementType);
            materialButton.setOnClickListener(new ClickHandler(filters, elementTypes, bottomSheetActivity, buttons, materialButton, chipInfo, selectImage));
            materialButton.setOnLongClickListener(new ButtonLongClickListener(filters, elementTypes, bottomSheetActivity, buttons, materialButton, chipInfo, selectImage));
            buttons.add(materialButton);
            // With displayOnly true this paints the button to match the filters without changing
            // the list.
            updateFilterButtonState(bottomSheetActivity, filters, materialButton, true);
        }
    }

    /**
     * Same test as updatePositionIcon, but over every team's short name: ic_filter_deselect
     * appears only when all teams are in the list.
     */
    public static void updateTeamFilterIcon(ImageView imageView, ArrayList list) {
        imageView.setImageResource(R.drawable.ic_filter_deselect);
        for (int i = 0; i < AppDataStore.instance.getTeams().length(); i++) {
            if (!list.contains(AppDataStore.instance.getTeams().optJSONObject(i).optString("short_name"))) {
                imageView.setImageResource(R.drawable.ic_filter_select);
                return;
            }
        }
    }

    /**
     * Wires the team section of the filter sheet: a grid of team buttons from IconButtonAdapter
     * and a header that acts on all teams.
     */
    public static void setupTeamsFilter(BottomSheetActivity bottomSheetActivity, LinearLayout linearLayout, ArrayList filters, ChipInfo chipInfo) {
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.teamsSelectImg);
        updateTeamFilterIcon(imageView, filters);
        TextView textView = (TextView) linearLayout.findViewById(R.id.teamsTitleText);
        textView.setTextSize(0, AppDataStore.baseTextSize * 1.1f);
        // Both item sizes scale with the app font size. For example, at a font size of 1.2 the
        // width is 72dp, converted to pixels.
        float itemWidth = AppUiUtils.dpToPx(bottomSheetActivity, 60) * AppDataStore.instance.getFontSize();
        float itemHeight = AppUiUtils.dpToPx(bottomSheetActivity, 35) * AppDataStore.instance.getFontSize();
        RecyclerView recyclerView = (RecyclerView) linearLayout.findViewById(R.id.recycler_view);
        // The column count is the container width divided by the item width, rounded down. A
        // 1080px container with 200px items gives 5 columns.
        recyclerView.setLayoutManager(new GridLayoutManager(bottomSheetActivity, (int) (bottomSheetActivity.bottomSheetContainer.getWidth() / itemWidth)));
        IconButtonAdapter iconButtonAdapter = new IconButtonAdapter(bottomSheetActivity, itemWidth, itemHeight, filters, chipInfo, imageView);
        recyclerView.setAdapter(iconButtonAdapter);
        FrameLayout frameLayout = (FrameLayout) linearLayout.findViewById(R.id.teamsTitle);
        AppUiUtils.applyBackground(frameLayout, AppDataStore.secondaryContainerColorRes, 1, true);
        // The header listener gets the adapter and the icon, so one tap can update the grid and
        // the icon together.
        frameLayout.setOnClickListener(new ClickActionHandler(filters, chipInfo, iconButtonAdapter, imageView, (byte) 11));
    }

    /**
     * Sets up a two-thumb slider with a step of 1 between minPriceLimit and maxPriceLimit. Its
     * thumbs and the two labels start at bankValue and minPrice, in that order.
     */
    public static void setupPriceSlider(View rootView, int minPriceLimit, int maxPriceLimit, int bankValue, int minPrice, SliderCallback sliderCallback) {
        RangeSlider rangeSlider = (RangeSlider) rootView.findViewById(R.id.rangeSlider);
        rangeSlider.setStepSize(1.0f);
        rangeSlider.setValueFrom(minPriceLimit);
        rangeSlider.setValueTo(maxPriceLimit);
        // RangeSlider requires each value to lie within valueFrom and valueTo and to fall on a
        // step, so callers must pass whole values inside the limits.
        rangeSlider.setValues(Float.valueOf(bankValue), Float.valueOf(minPrice));
        TextView minPriceText = (TextView) rootView.findViewById(R.id.textView1);
        TextView maxPriceText = (TextView) rootView.findViewById(R.id.textView2);
        minPriceText.setTypeface(minPriceText.getTypeface(), Typeface.BOLD);
        maxPriceText.setTypeface(maxPriceText.getTypeface(), Typeface.BOLD);
        minPriceText.setTextSize(0, AppDataStore.baseTextSize * 1.1f);
        maxPriceText.setTextSize(0, AppDataStore.baseTextSize * 1.1f);
        minPriceText.setEms(2);
        maxPriceText.setEms(2);
        minPriceText.setText(minPriceText.getContext().getString(R.string.transfer_gw_value_format, bankValue));
        maxPriceText.setText(maxPriceText.getContext().getString(R.string.transfer_gw_value_format, minPrice));
        // The tags 0 and 1 tie each label to the lower and the upper thumb.
        minPriceText.setOnClickListener(new SliderThumbClickListener(rangeSlider, sliderCallback, (byte) 0));
        maxPriceText.setOnClickListener(new SliderThumbClickListener(rangeSlider, sliderCallback, (byte) 1));
        rangeSlider.setLabelFormatter(new CallbackDispatcher2((byte) 9));
        // Any earlier listeners are removed before new ones are added, so calling this again on
        // the same slider does not stack callbacks.
        rangeSlider.clearOnChangeListeners();
        rangeSlider.clearOnSliderTouchListeners();
        rangeSlider.addOnChangeListener(new SliderTextSync(minPriceText, maxPriceText));
        // SliderTextSync keeps both labels in step while a thumb is dragged; the touch listener
        // reports to sliderCallback.
        rangeSlider.addOnSliderTouchListener(new SliderChangeListener(sliderCallback, (byte) 1));
    }

    /**
     * Unselected buttons show only the icon, with 18dp side padding and a 1dp outline. Selected
     * buttons drop the outline, fill with the secondaryContainerColorRes colour and show the
     * icon above the label. The "X" is a placeholder character that carries the icon span.
     */
    public static void styleFilterButton(Context context, MaterialButton materialButton, int icon, String label, boolean isSelected) {
        // The icon size is divided by the app font size. At a font size of 1.5 the unselected icon
        // scale becomes 1.0, so it stays the same size as text grows.
        if (!isSelected) {
            int deselectedPadding = (int) AppUiUtils.dpToPx(context, 18);
            materialButton.setPadding(deselectedPadding, 0, deselectedPadding, 0);
            materialButton.setStrokeWidth((int) AppUiUtils.dpToPx(context, 1));
            materialButton.setBackgroundColor(0);
            materialButton.setTextColor(context.getColor(R.color.neutralTextColor));
            CustomSpan[] spans = new CustomSpan[1];
            DrawableUtils scaledIcon = DrawableUtils.create(1.5f / AppDataStore.instance.getFontSize(), icon, R.color.neutralTextColor, context);
            StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
            CallbackDispatcher iconSource = new CallbackDispatcher(scaledIcon, (byte) 6);
            spans[0] = new CustomSpan(iconSource);
            // The single character "X" carries the icon span, so the button text is just the icon.
            styledTextBuilder.appendStyled("X", spans);
            materialButton.setText(styledTextBuilder);
            return;
        }
        int selectedPadding = (int) AppUiUtils.dpToPx(context, 10);
        materialButton.setPadding(selectedPadding, AppDataStore.padding, selectedPadding, AppDataStore.padding);
        materialButton.setStrokeWidth(0);
        materialButton.setBackgroundColor(context.getColor(AppDataStore.secondaryContainerColorRes));
        materialButton.setTextColor(context.getColor(AppDataStore.onSecondaryContainerColorRes));
        CustomSpan[] spans = new CustomSpan[1];
        DrawableUtils scaledIcon = DrawableUtils.create(1.3f / AppDataStore.instance.getFontSize(), icon, AppDataStore.onSecondaryContainerColorRes, context);
        StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
        CallbackDispatcher iconSource = new CallbackDispatcher(scaledIcon, (byte) 6);
        spans[0] = new CustomSpan(iconSource);
        styledTextBuilder.appendStyled("X", spans);
        // The newline puts the label on its own line under the icon.
        styledTextBuilder.appendText("\n");
        styledTextBuilder.appendText(label);
        materialButton.setText(styledTextBuilder);
    }

    /**
     * Paints a position button. With displayOnly false it also toggles that position in filters:
     * one that was in the list is removed, and one that was not is added.
     */
    public static void updateFilterButtonState(Context context, ArrayList filters, MaterialButton materialButton, boolean displayOnly) {
        JSONObject tag = (JSONObject) materialButton.getTag();
        String shortName = tag.optString("singular_name_short");
        // The tag's singular_name_short is the string that both constructors and
        // setupPositionButtons put into the filter list.
        boolean contains = filters.contains(shortName);
        // With displayOnly true, this branch runs for a position not in the list and paints it as
        // unselected. With displayOnly false it runs for a position that is in the list, which is
        // then removed.
        if (!displayOnly ? contains : !contains) {
            materialButton.setStrokeWidth((int) AppUiUtils.dpToPx(context, 1));
            materialButton.setBackgroundColor(0);
            materialButton.setTextColor(context.getColor(R.color.neutralTextColor));
            // The list changes only when displayOnly is false; display-only calls just repaint.
            if (!displayOnly) {
                filters.remove(shortName);
                return;
            }
            return;
        }
        // A selected button is filled with the colour pair for its element-type id: the first
        // entry is a colour resource for the background, and the second is used directly as the
        // text colour.
        int[] elementTypeColors = AppUiUtils.getElementTypeColors(tag.optInt("id"));
        materialButton.setStrokeWidth(0);
        materialButton.setBackgroundColor(context.getColor(elementTypeColors[0]));
        materialButton.setTextColor(elementTypeColors[1]);
        if (!displayOnly) {
            filters.add(shortName);
        }
    }

    /**
     * Rebuilds the sort column header from the current stat's short name, with its full name as
     * the tooltip, and then adds the direction arrow. It does nothing until initViews has created
     * the header.
     */
    public final void updateSortHeader() {
        if (this.sortHeader != null) {
            JSONObject stat = this.statDefinitions.optJSONObject(selectedStatIndex);
            TooltipCompat.setTooltipText(this.sortHeader, stat.optString("full"));
            StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
            styledTextBuilder.appendStyled(stat.optString("short"), SpanFactory.bold());
            this.sortHeader.setText(styledTextBuilder);
            // The header text is reset above before the arrow is added, because applySortIndicator
            // appends to whatever text the view already holds.
            applySortIndicator(this.sortHeader, this.sortOrder);
        }
    }

    /**
     * Sets the title for non-transfer modes, clears the price limits and runs a full refresh.
     * Transfer mode keeps the title set by updateTitle.
     */
    public final void resetFilters() {
        int type = this.filterType;
        // Watchlist mode shows the watchlist title only while that filter is active; otherwise it
        // and every other browse mode show the statistics title.
        if (type != 1) {
            if (type == 2) {
                if (this.activeFilters.contains(this.activity.getString(R.string.transfer_filter_watchlist))) {
                    this.titleText.setText(this.activity.getString(R.string.transfer_filter_watchlist));
                } else {
                    this.titleText.setText(this.activity.getString(R.string.tools_label_statistics));
                }
            } else {
                this.titleText.setText(this.activity.getString(R.string.tools_label_statistics));
            }
        }
        // Putting the sentinels back lets the next filterPlayers pass rebuild the price limits
        // from the players that currently match.
        this.minPriceLimit = 99.9f;
        this.maxPriceLimit = 0.0f;
        this.useDefaultPriceRange = true;
        refreshList();
    }

    /**
     * Loads the current window into the slider. When both limits are equal the slider is only
     * disabled, because a range with no width cannot hold its values.
     */
    public final void updatePriceSlider(RangeSlider rangeSlider, TextView textView, TextView textView2) {
        if (this.minPriceLimit == this.maxPriceLimit) {
            rangeSlider.setEnabled(false);
        } else {
            rangeSlider.setEnabled(true);
            rangeSlider.setValueFrom(this.minPriceLimit);
            rangeSlider.setValueTo(this.maxPriceLimit);
            rangeSlider.setValues(Float.valueOf(this.minPrice), Float.valueOf(this.maxPrice));
        }
        // The labels are updated in both cases, so they show the window even while the slider is
        // disabled.
        updatePriceLabels(textView, textView2);
    }

    public final void updatePriceLabels(TextView textView, TextView textView2) {
        // The float goes through Float.toString before BigDecimal, so binary rounding noise is
        // dropped, and the value is then cut down to one decimal. For example, 5.55f gives "5.5".
        String minText = new BigDecimal(Float.toString(this.minPrice)).setScale(1, RoundingMode.DOWN).toString();
        StyledTextBuilder styledTextBuilder = new StyledTextBuilder(this.activity.getString(R.string.transfer_label_min));
        styledTextBuilder.appendStyled(this.activity.getString(R.string.transfer_price_format, minText), SpanFactory.relativeSize(0.8f), SpanFactory.foregroundColor(this.activity.getColor(AppDataStore.positiveTextColorRes)));
        textView.setText(styledTextBuilder);
        String maxText = new BigDecimal(Float.toString(this.maxPrice)).setScale(1, RoundingMode.DOWN).toString();
        // The same builder is cleared and reused for the max label once the min label has been
        // set.
        styledTextBuilder.clear();
        styledTextBuilder.appendText(this.activity.getString(R.string.transfer_label_max));
        styledTextBuilder.appendStyled(this.activity.getString(R.string.transfer_price_format, maxText), SpanFactory.relativeSize(0.8f), SpanFactory.foregroundColor(this.activity.getColor(AppDataStore.positiveTextColorRes)));
        textView2.setText(styledTextBuilder);
    }

    /**
     * Applies the mode filters. All players lets everyone through, and my team, watchlist and team
     * of the week are tried in that order; the first one present decides the result.
     */
    public final boolean matchesFilters(JSONObject player) {
        if (this.activeFilters.contains(this.activity.getString(R.string.transfer_filter_all_players))) {
            return true;
        }
        // A player counts as in "my team" when its id matches the elementId of a squad cell. The
        // source of the cells depends on where this view is hosted.
        if (this.activeFilters.contains(this.activity.getString(R.string.transfer_filter_my_team))) {
            int playerId = player.optInt("id", -1);
            ArrayList players = this.myTeamPlayers;
            // Squad cells passed to the transfer-mode constructor come first and, when present,
            // are the only source checked.
            if (players != null) {
                Iterator it = players.iterator();
                while (it.hasNext()) {
                    if (playerId == ((CellData) it.next()).elementId) {
                        return true;
                    }
                }
                return false;
            } else if (this.activity instanceof ActivityMain) {
                ActivityMain activityMain = (ActivityMain) this.activity;
                if (TransferConfirmView.sLoading && activityMain.pointsPage.transferFragment != null) {
                    Iterator it = activityMain.pointsPage.transferFragment.gridCells.iterator();
                    while (it.hasNext()) {
                        if (playerId == ((CellData) it.next()).elementId) {
                            return true;
                        }
                    }
                    return false;
                } else if (activityMain.pointsPage.pickTeamFragment == null || (players = activityMain.pointsPage.pickTeamFragment.playerCells) == null) {
                    return false;
                } else {
                    Iterator it = players.iterator();
                    while (it.hasNext()) {
                        if (playerId == ((CellData) it.next()).elementId) {
                            return true;
                        }
                    }
                    return false;
                }
            } else if (!(this.activity instanceof ActivitySquadSelection) || (players = ((ActivitySquadSelection) this.activity).cells) == null) {
                return false;
            } else {
                Iterator it = players.iterator();
                while (it.hasNext()) {
                    if (playerId == ((CellData) it.next()).elementId) {
                        return true;
                    }
                }
                return false;
            }
        }
        // The watchlist test passes players whose code AppDataStore.isInSquad accepts, and -1 is
        // used when the code is missing.
        if (this.activeFilters.contains(this.activity.getString(R.string.transfer_filter_watchlist))) {
            int code = player.optInt("code", -1);
            if (AppDataStore.isInSquad(code)) {
                return true;
            }
        } else if (this.activeFilters.contains(this.activity.getString(R.string.transfer_filter_team_of_the_week))) {
            // Team of the week is checked only when the watchlist filter is absent, and it passes
            // players flagged in_dreamteam.
            return player.optBoolean("in_dreamteam");
        }
        // With no mode filter in the list, no player passes.
        return false;
    }

    /**
     * Inflates the layout, finds the views, builds the three-column header, wires the buttons and
     * search box, and defaults the gameweek range. Both constructors depend on the fields it
     * assigns.
     */
    public final void initViews(BottomSheetActivity bottomSheetActivity) {
        if (bottomSheetActivity instanceof ActivityMain) {
            this.activity = (ActivityMain) bottomSheetActivity;
        } else {
            this.activity = (ActivitySquadSelection) bottomSheetActivity;
        }
        AppDataStore dataStore = AppDataStore.instance;
        // Stat definitions are loaded here, before the header is built, because the sort column's
        // updateSortHeader reads them.
        this.statDefinitions = AppDataStore.getStatsJson(bottomSheetActivity);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        inflater.inflate(R.layout.transferlist, this);
        View filtersView = findViewById(R.id.filtersBar);
        this.filtersBar = filtersView;
        // AppDataStore pads the filters bar for the bottom inset, which keeps its buttons clear of
        // the system bar.
        dataStore.applyBottomInsetPadding(filtersView, this.activity);
        TableView tableView = (TableView) findViewById(R.id.tableView);
        this.tableView = tableView;
        tableView.setSeparatorColor(AppUiUtils.getDividerColor(this.activity));
        this.listView = (RecyclerView) findViewById(R.id.listView1);
        // The divider follows the list's existing LinearLayoutManager orientation, so the layout
        // must define that manager.
        DividerDecoration itemDecoration = new DividerDecoration(this.listView.getContext(), ((LinearLayoutManager) this.listView.getLayoutManager()).getOrientation());
        int dividerColor = AppUiUtils.getDividerColor(this.activity);
        itemDecoration.color = dividerColor;
        itemDecoration.divider.setTint(dividerColor);
        this.listView.addItemDecoration(itemDecoration);
        // A first adapter is attached here; refreshList and updateTableAdapter later detach it and
        // build a new one.
        this.listView.setAdapter(new MultiTypeAdapter(this, (byte) 5));
        final CellRecyclerView rowHeaderRecyclerView = this.tableView.getRowHeaderRecyclerView();
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) this.filtersBar.getLayoutParams();
        // The filters bar slides with a hide-on-scroll behaviour attached through its
        // CoordinatorLayout params, so its parent must be a CoordinatorLayout.
        final HideViewOnScrollBehavior hideViewOnScrollBehavior = new HideViewOnScrollBehavior(true, true);
        coordinatorParams.setBehavior(hideViewOnScrollBehavior);
        // Scrolling of the table's row-header list is passed on to the behaviour, so the bar also
        // moves when the table scrolls.
        rowHeaderRecyclerView.addOnScrollListener(new RowHeaderScrollListener(this, rowHeaderRecyclerView, hideViewOnScrollBehavior, (byte) 2));
        this.filtersBar.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(this, rowHeaderRecyclerView, (byte) 8));
        this.headerRow = (LinearLayout) findViewById(R.id.header);
        this.headerRow.removeAllViews();
        // Builds the player, price and stat columns; with weights 3, 1.1 and 1.5, the player
        // column takes 3/5.6, about 54%, of the width.
        for (int i = 0; i < 3; i++) {
            TextView dataTextView = new TextView(this.activity);
            dataTextView.setTextColor(this.activity.getColor(AppDataStore.actionColorRes));
            if (i == 0) {
                dataTextView.setText(this.activity.getString(R.string.transfer_label_player));
                // A width of 0 together with a weight gives a weighted column, and -2 is
                // LayoutParams.WRAP_CONTENT for the height.
                dataTextView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, columnWeights[0]));
            } else if (i == 1) {
                dataTextView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, columnWeights[1]));
                StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
                styledTextBuilder.appendStyled("£", SpanFactory.bold());
                AppUiUtils.bindCopyableText(dataTextView, this.activity.getString(R.string.transfer_tooltip_price));
                dataTextView.setText(styledTextBuilder);
            } else if (i == 2) {
                // Only the third column becomes sortHeader, so it alone gets the accent colour, a
                // click listener and the stat name.
                this.sortHeader = dataTextView;
                dataTextView.setTextColor(this.activity.getColor(AppDataStore.accentColor));
                dataTextView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, columnWeights[2]));
                dataTextView.setOnClickListener(new FilterClickListener(this, (byte) 2));
                updateSortHeader();
            }
            // 19 is Gravity.LEFT (3) combined with Gravity.CENTER_VERTICAL (16).
            dataTextView.setGravity(19);
            dataTextView.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
            dataTextView.setTextSize(0, AppDataStore.baseTextSize);
            dataTextView.setTypeface(dataTextView.getTypeface(), Typeface.BOLD);
            AppUiUtils.applyBackground(dataTextView, 0, 1, true);
            this.headerRow.addView(dataTextView);
        }
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        ((Button) findViewById(R.id.filterBtn)).setOnClickListener(new FilterClickListener(this, (byte) 3));
        ((Button) findViewById(R.id.sortBtn)).setOnClickListener(new FilterClickListener(this, (byte) 4));
        this.sortText = (TextView) findViewById(R.id.sortText);
        int nextEventId = AppDataStore.instance.getNextEventId();
        // The gameweek range is static and shared by every list. Only a zero bound is replaced
        // with getNextEventId, so a range chosen earlier survives new instances.
        if (fdrStartGw == 0) {
            fdrStartGw = nextEventId;
        }
        if (fdrEndGw == 0) {
            fdrEndGw = nextEventId;
        }
        MaterialButton materialButton = (MaterialButton) findViewById(R.id.toggleBtn);
        materialButton.setOnClickListener(new ActionClickListener2(this, materialButton, (byte) 25));
        // The app bar is inflated without a parent; updateTitle later sets it as the action bar's
        // custom view.
        this.appBar = inflater.inflate(R.layout.transferlist_appbar, null, false);
        this.titleText = (TextView) this.appBar.findViewById(R.id.titleText);
        this.bankText = (TextView) this.appBar.findViewById(R.id.bankText);
        View titleLayout = this.appBar.findViewById(R.id.titleLayout);
        View searchLayout = this.appBar.findViewById(R.id.searchLayout);
        TextInputEditText textInputEditText = (TextInputEditText) this.appBar.findViewById(R.id.searchEditText);
        // Text typed in the search box goes to SearchTextWatcher. The search and cancel buttons
        // get listeners built from the title and search layouts.
        textInputEditText.addTextChangedListener(new SearchTextWatcher(this, (byte) 4));
        ((Button) this.appBar.findViewById(R.id.searchBtn)).setOnClickListener(new SearchToggleClickListener(this, titleLayout, searchLayout, textInputEditText));
        ((Button) this.appBar.findViewById(R.id.cancelBtn)).setOnClickListener(new SearchToggleClickListener(this, textInputEditText, titleLayout, searchLayout));
        this.noPlayersText = (TextView) findViewById(R.id.noPlayersTxt);
        this.noPlayersText.setTextSize(0, AppDataStore.baseTextSize * 1.2f);
        this.filtersBar.addOnLayoutChangeListener(new LayoutChangeListener(this, (byte) 10));
        // filteredElements is still empty here, so this shows the "no players" text rather than a
        // spinner.
        setLoadingState(true);
    }

    /**
     * Rebuilds filteredElements from every element in the static data. A player is kept when its
     * status is not "u", matchesFilters passes, its position and team are both in activeFilters,
     * and its price, search and window checks pass.
     */
    public final void filterPlayers() {
        this.filteredElements.clear();
        try {
            JSONArray elements = AppDataStore.instance.getStaticData().optJSONArray("elements");
            // The lower bound is cut down to one decimal, as in updatePriceLabels, so a displayed
            // min of 4.5 also lets through players priced exactly 4.5.
            float minPriceRounded = new BigDecimal(Float.toString(this.minPrice)).setScale(1, RoundingMode.DOWN).floatValue();
            int length = elements.length();
            for (int i = 0; i < length; i++) {
                JSONObject element = elements.optJSONObject(i);
                // now_cost is stored in tenths, so 55 becomes 5.5.
                float price = element.optInt("now_cost") / 10.0f;
                if (!element.optString("status").equals("u") && matchesFilters(element)) {
                    int elementType = element.optInt("element_type");
                    JSONArray elementTypes = AppDataStore.instance.getStaticData().optJSONArray("element_types");
                    // This loop finds the element-type entry whose id equals the player's
                    // element_type, and the break ends it after that single match.
                    for (int j = 0; j < elementTypes.length(); j++) {
                        JSONObject type = elementTypes.optJSONObject(j);
                        if (type.optInt("id") != elementType) {
                            continue;
                        }
                        // A player is kept only if both its position's short name and its team's
                        // short name are among activeFilters.
                        if (this.activeFilters.contains(type.optString("singular_name_short"))) {
                            int team = element.optInt("team");
                            if (this.activeFilters.contains(AppDataStore.instance.getTeams().optJSONObject(team - 1).optString("short_name"))) {
                                // While default ranging is on, each player that passes the mode,
                                // position and team filters widens the limits and drags the window
                                // with them. Every such player then falls inside the window, and
                                // the search is applied after.
                                if (this.useDefaultPriceRange) {
                                    if (price < this.minPriceLimit) {
                                        this.minPrice = price;
                                        this.minPriceLimit = price;
                                        minPriceRounded = new BigDecimal(Float.toString(this.minPrice)).setScale(1, RoundingMode.DOWN).floatValue();
                                    }
                                    if (price > this.maxPriceLimit) {
                                        this.maxPrice = price;
                                        this.maxPriceLimit = price;
                                    }
                                }
                                boolean matchesSearch = matchesSearch(this.searchQuery, element);
                                // The price check uses the truncated lower bound and the current
                                // maxPrice, which may have just been raised for this same player.
                                if (price >= minPriceRounded && price <= this.maxPrice && matchesSearch) {
                                    this.filteredElements.add(element);
                                }
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the pass and leaves whatever players were added before it in the
            // list.
            e.printStackTrace();
        }
    }

    /**
     * Records the stat as the shared sort key, sorts and redraws through updateTableAdapter, and
     * then writes the stat's name into sortText.
     */
    public final void selectStat(int index) {
        selectedStatIndex = index;
        updateTableAdapter();
        // The gameweek suffix is added only for "fdr" when neither bound is -1; otherwise the name
        // comes from the chain below.
        if (!this.statDefinitions.optJSONObject(selectedStatIndex).optString("key").equalsIgnoreCase("fdr") || fdrStartGw == -1 || fdrEndGw == -1) {
            // The four expected-goals keys use app strings instead of the descriptor's "full"
            // text.
            if (this.statDefinitions.optJSONObject(selectedStatIndex).optString("key").equalsIgnoreCase("expected_goals")) {
                this.sortText.setText(this.activity.getString(R.string.transfer_stat_expected_goals));
            } else if (this.statDefinitions.optJSONObject(selectedStatIndex).optString("key").equalsIgnoreCase("expected_assists")) {
                this.sortText.setText(this.activity.getString(R.string.transfer_stat_expected_assists));
            } else if (this.statDefinitions.optJSONObject(selectedStatIndex).optString("key").equalsIgnoreCase("expected_goal_involvements")) {
                this.sortText.setText(this.activity.getString(R.string.transfer_stat_expected_goal_involvements));
            } else if (this.statDefinitions.optJSONObject(selectedStatIndex).optString("key").equalsIgnoreCase("expected_goals_conceded")) {
                this.sortText.setText(this.activity.getString(R.string.transfer_stat_expected_goals_conceded));
            } else {
                this.sortText.setText(this.statDefinitions.optJSONObject(selectedStatIndex).optString("full"));
            }
        } else {
            // Example: with a range of 5 to 8 the text ends in "GW5-8"; with a range of 6 to 6 it
            // ends in just "GW6".
            this.sortText.setText(this.statDefinitions.optJSONObject(selectedStatIndex).optString("full") + " " + "GW" + fdrStartGw + (fdrStartGw == fdrEndGw ? "" : "-" + fdrEndGw));
        }
    }

    /**
     * Builds and shows the player action sheet: title, element details, optional watchlist,
     * transfer-in or restore actions, player buttons and history, in that order.
     */
    public final void showPlayerBottomSheet(JSONObject elementData, boolean isTransfer) {
        // The keyboard is hidden first, so the sheet is not shown under an open search keyboard.
        AppUiUtils.hideKeyboardIfShown(this.activity);
        final int elementId = elementData.optInt("id");
        BottomSheetActivity bottomSheetActivity = this.activity;
        LinearLayout bottomSheetView = (LinearLayout) LayoutInflater.from(bottomSheetActivity).inflate(R.layout.bottomsheet, null);
        ((LinearLayout) bottomSheetView.findViewById(R.id.titleLayout)).addView(AppDataStore.createPlayerTitleView(bottomSheetActivity, elementId, true));
        LinearLayout drawer = (LinearLayout) bottomSheetView.findViewById(R.id.bottom_drawer);
        AppDataStore.addElementView(bottomSheetActivity, drawer, elementId);
        // One AtomicReference is passed both to the player-buttons listener and to the history
        // sheet's action, so both read and write the same slot.
        final AtomicReference atomicReference = new AtomicReference();
        // The watchlist action appears only when the host is ActivityMain. Its label follows
        // whether AppDataStore.isInSquad accepts the player's code.
        if (this.activity instanceof ActivityMain) {
            int code = elementData.optInt("code", -1);
            boolean isInWatchlist = AppDataStore.isInSquad(code);
            View view = AppDataStore.createTextViewFromResource(bottomSheetActivity, isInWatchlist ? R.string.watchlist_remove : R.string.watchlist_add, R.drawable.ic_circle_watchlist);
            drawer.addView(view);
            view.setOnClickListener(new PlayerSheetClickListener(this, elementData, (byte) 0));
        }
        // In transfer mode, isTransfer picks between a transfer-in action for the tapped player
        // and a restore action; other modes get neither.
        if (this.filterType == 1 && isTransfer) {
            View view = AppDataStore.createTextViewFromResource(bottomSheetActivity, R.string.bottomsheet_transfer_in, R.drawable.ic_circle_transfers);
            drawer.addView(view);

            view.setOnClickListener(
                new DispatchClickListener(this, elementData, elementId, (byte)4));

        }
        if (filterType == 1 && !isTransfer) {
            // The restore label names the outgoing entry, and -1 is passed when there is none.
            int outgoingId = entry != null ? entry.elementId : -1;
            String label = AppUiUtils.buildPlayerLabel(activity, outgoingId).toString();
            View letter = AppDataStore.createLabelView(activity, label, R.drawable.ic_circle_restore);
            drawer.addView(letter);

            letter.setOnClickListener(new FilterClickListener(this, (byte)0));
        }
        drawer.addView(AppDataStore.inflatePlayerButtons(bottomSheetActivity, elementId, new DispatchClickListener(this, elementId, atomicReference, (byte)5)));
        // createPlayerSheet may return null, and then no history section is added.
        LinearLayout history = AppDataStore.instance.createPlayerSheet(elementId, activity, new ReferenceAction(atomicReference, (byte) 3));
        if (history != null) {
            drawer.addView(history);
        }

        bottomSheetActivity.showBottomSheet(bottomSheetView);
    }

    /**
     * Rebuilds the stats table: one column per stat definition, one row per filtered player, and a
     * cell per pair holding the player and its formatted value. Column widths are fitted to the
     * widest text.
     */
    public final void buildStatTable() {
        ArrayList columnHeaders = new ArrayList();
        ArrayList rowHeaders = new ArrayList();
        ArrayList cells = new ArrayList();
        for (int i = 0; i < this.statDefinitions.length(); i++) {
            JSONObject stat = this.statDefinitions.optJSONObject(i);
            StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
            styledTextBuilder.appendStyled(stat.optString("short"), SpanFactory.relativeSize(0.8f), SpanFactory.bold());
            columnHeaders.add(new StatHeaderItem(styledTextBuilder, stat.optString("full")));
        }
        // Rows follow the current order of filteredElements, so the table keeps whatever sort
        // updateTableAdapter applied.
        Iterator it = this.filteredElements.iterator();
        while (it.hasNext()) {
            rowHeaders.add(new PlayerRowItem((JSONObject) it.next()));
        }
        TextView textView = new TextView(this.activity);
        textView.setTextSize(0, AppDataStore.baseTextSize);
        // The paint is copied before the bold typeface is set, so cell values are measured in
        // regular weight and the headers below in bold.
        TextPaint textPaint = new TextPaint(textView.getPaint());
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        Paint paint = textView.getPaint();
        float[] columnWidths = new float[columnHeaders.size()];
        for (int i = 0; i < columnHeaders.size(); i++) {
            // Each starting width is the bold short name plus AppDataStore's scaled height, which
            // leaves room beyond the header text itself.
            columnWidths[i] = paint.measureText(this.statDefinitions.optJSONObject(i).optString("short")) + AppDataStore.instance.getScaledHeight();
        }
        for (int i = 0; i < rowHeaders.size(); i++) {
            ArrayList rowCells = new ArrayList();
            JSONObject player = (JSONObject) ((PlayerRowItem) rowHeaders.get(i)).value;
            for (int j = 0; j < columnHeaders.size(); j++) {
                // Every cell's text comes from getStatValue, so fdr cells and money cells are
                // measured as they will be shown.
                String statValue = getStatValue(player, this.statDefinitions.optJSONObject(j));
                columnWidths[j] = Math.max(columnWidths[j], textPaint.measureText(statValue, 0, statValue.length()));
                rowCells.add(new StatCellItem(new Object[]{player, statValue}));
            }
            cells.add(rowCells);
        }
        // The items have to be set before the widths, because setColumnWidth applies to columns
        // that already exist.
        this.tableView.getAdapter().setAllItems(columnHeaders, rowHeaders, cells);
        for (int i = 0; i < columnHeaders.size(); i++) {
            // The width is the rounded-up text width plus twice the padding, but never less than
            // four times the text size. For example, 37.2 becomes 38 + 16 = 54, which rises to 56
            // when baseTextSize is 14.
            this.tableView.setColumnWidth(i, Math.max((int) Math.ceil(columnWidths[i]) + (AppDataStore.padding << 1), (int) (AppDataStore.baseTextSize * 4.0f)));
        }
    }

    /**
     * For ascending or descending, appends an up or down arrow span in the accent colour. Any
     * other value only sets the action colour, and any arrow already there stays.
     */
    public final void applySortIndicator(TextView view, SortDirection sortDirection) {
        if (sortDirection == SortDirection.ASCENDING || sortDirection == SortDirection.DESCENDING) {
            BottomSheetActivity bottomSheetActivity = this.activity;
            int iconRes = sortDirection == SortDirection.ASCENDING ? R.drawable.ic_navigate_up : R.drawable.ic_navigate_down;
            CustomSpan[] spans = new CustomSpan[1];
            DrawableUtils scaledIcon = DrawableUtils.create(1.0f, iconRes, AppDataStore.accentColor, bottomSheetActivity);
            StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
            // The current text is rebuilt in bold and the arrow is added after it, so each call on
            // unchanged text adds one more arrow.
            styledTextBuilder.appendStyled(view.getText().toString(), SpanFactory.bold());
            CallbackDispatcher iconSource = new CallbackDispatcher(scaledIcon, (byte) 6);
            spans[0] = new CustomSpan(iconSource);
            styledTextBuilder.appendStyled("X", spans);
            view.setText(styledTextBuilder);
            view.setTextColor(getContext().getColor(AppDataStore.accentColor));
            return;
        }
        view.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
    }

    /**
     * Switches between the empty, loading and loaded states. An empty result list always shows the
     * "no players" text, whatever isLoading says.
     */
    public final void setLoadingState(boolean isLoading) {
        // With nothing to show, the filters and header stay visible so the user can change the
        // filters, while both the table and the list are hidden.
        if (this.filteredElements.isEmpty()) {
            this.noPlayersText.setVisibility(VISIBLE);
            this.progressBar.setVisibility(GONE);
            this.headerRow.setVisibility(VISIBLE);
            this.filtersBar.setVisibility(VISIBLE);
            this.tableView.setVisibility(GONE);
            this.listView.setVisibility(GONE);
            return;
        }
        // Once loading ends, the table appears only when showTable is set, and the list appears
        // whether or not the table does.
        this.noPlayersText.setVisibility(GONE);
        this.progressBar.setVisibility(isLoading ? VISIBLE : GONE);
        this.filtersBar.setVisibility(isLoading ? INVISIBLE : VISIBLE);
        // While loading, the filters bar becomes INVISIBLE instead of GONE, so it keeps its space
        // in the layout.
        this.tableView.setVisibility((isLoading || !this.showTable) ? GONE : VISIBLE);
        this.listView.setVisibility(isLoading ? GONE : VISIBLE);
        this.headerRow.setVisibility(isLoading ? GONE : VISIBLE);
    }

    /**
     * Runs filtering and sorting again and, while default ranging is on, sets the price window
     * from the limits that filtering found.
     */
    public final void refreshList() {
        // The adapter is detached first, so updateTableAdapter creates a new one instead of
        // notifying an adapter whose data has changed under it.
        this.listView.setAdapter(null);
        if (!this.firstLoad) {
            setLoadingState(true);
        }
        filterPlayers();
        // selectStat goes on to updateTableAdapter, which sorts and displays the list that
        // filterPlayers just rebuilt.
        selectStat(selectedStatIndex);
        if (this.useDefaultPriceRange) {
            float lowest = this.minPriceLimit;
            // 99.9 still in place means no player passed the filters, so the lower limit falls to
            // 0.
            if (lowest == 99.9f) {
                lowest = 0.0f;
                this.minPriceLimit = 0.0f;
            }
            float highest = this.maxPriceLimit;
            // Equal limits, for example 0 and 0 when nothing matched, leave the window unchanged;
            // updatePriceSlider then disables the slider.
            if (lowest != highest) {
                this.minPrice = lowest;
                this.maxPrice = highest;
            }
        }
    }

    /**
     * Sorts filteredElements with SortComparator, reverses it for ascending order, and shows the
     * result in the list and, once it has an adapter, in the table.
     */
    public final void updateTableAdapter() {
        this.listView.setAdapter(null);
        if (!this.firstLoad) {
            setLoadingState(true);
        }
        SortComparator sortComparator = new SortComparator(this, (byte) 8);
        ArrayList elements = this.filteredElements;
        Collections.sort(elements, sortComparator);
        // Ascending order is the descending sort reversed.
        if (this.sortOrder == SortDirection.ASCENDING) {
            Collections.reverse(elements);
        }
        // Called with false, so the spinner goes away and either the results or the "no players"
        // text appear.
        setLoadingState(false);
        // From this point on, refreshes show the spinner while they run.
        this.firstLoad = false;
        // Both refresh paths have just set the adapter to null, so those calls always create a new
        // MultiTypeAdapter here.
        if (this.listView.getAdapter() == null) {
            this.listView.setAdapter(new MultiTypeAdapter(this, (byte) 5));
        } else {
            this.listView.getAdapter().notifyDataSetChanged();
        }
        // The table is rebuilt only after its adapter has been attached.
        if (this.tableView.getAdapter() != null) {
            buildStatTable();
        }
        // The header is refreshed last, so it shows the direction that sortOrder has at this
        // point.
        updateSortHeader();
    }

    /**
     * Paints a mode button whose Integer tag picks its mode: 0 all players, 1 my team, 2
     * watchlist, and any other value team of the week. Unless displayOnly is set, it also adds or
     * removes that mode in activeFilters.
     */
    public final void toggleFilterButton(MaterialButton materialButton, boolean displayOnly, boolean forceDeselect) {
        String string;
        int iconRes;
        int intValue = ((Integer) materialButton.getTag()).intValue();
        if (intValue == 0) {
            string = this.activity.getString(R.string.transfer_filter_all_players);
            iconRes = R.drawable.ic_filter_all;
        } else if (intValue == 1) {
            string = this.activity.getString(R.string.transfer_filter_my_team);
            iconRes = R.drawable.ic_filter_team;
        } else if (intValue == 2) {
            string = this.activity.getString(R.string.transfer_filter_watchlist);
            iconRes = R.drawable.ic_filter_watchlist;
        } else {
            // Any tag other than 0, 1 or 2 is treated as team of the week.
            string = this.activity.getString(R.string.transfer_filter_team_of_the_week);
            iconRes = R.drawable.ic_filter_dreamteam;
        }
        ArrayList filters = this.activeFilters;
        // forceDeselect skips the membership test and goes straight to the unselected styling
        // below.
        if (!forceDeselect) {
            boolean contains = filters.contains(string);
            // With displayOnly the button shows as selected when the mode is in the list. Without
            // it, a mode not yet in the list is styled as selected and added.
            if (displayOnly ? contains : !contains) {
                styleFilterButton(this.activity, materialButton, iconRes, string, true);
                if (!displayOnly) {
                    filters.add(string);
                    return;
                }
                return;
            }
        }
        // Reached for deselection: forced, a display-only mode that is not present, or a toggle of
        // a mode that is present, which is then removed.
        styleFilterButton(this.activity, materialButton, iconRes, string, false);
        if (!displayOnly) {
            filters.remove(string);
        }
    }

    // Selecting the current stat again flips a descending sort to ascending.
    public final void toggleSortForStat(int index) {
        int previousIndex = selectedStatIndex;
        // Picking a different stat, or the same stat while it is ascending, sets the order to
        // descending. For example, tapping stat 3 twice goes descending and then ascending.
        this.sortOrder = (previousIndex == index && this.sortOrder == SortDirection.DESCENDING) ? SortDirection.ASCENDING : SortDirection.DESCENDING;
        // selectStat sorts using the sortOrder just set.
        selectStat(index);
    }

    /**
     * Sets the app bar from initViews as the action bar's custom view and sets its title for the
     * current mode.
     */
    public final void updateTitle() {
        this.activity.setActionBarHomeEnabled(false);
        this.activity.setActionBarShown(true);
        ActionBar.LayoutParams appBarOffsetListener = new ActionBar.LayoutParams(0);
        BottomSheetActivity bottomSheetActivity = this.activity;
        // An ActionBar.LayoutParams of 0 gives the custom view full-width, wrap-content layout
        // with no gravity.
        bottomSheetActivity.getSupportActionBar().setCustomView(this.appBar, appBarOffsetListener);
        // Browse modes use the watchlist or statistics title, following the same rule as
        // resetFilters.
        int type = this.filterType;
        if (type != 1) {
            if (type == 2) {
                if (this.activeFilters.contains(this.activity.getString(R.string.transfer_filter_watchlist))) {
                    this.titleText.setText(this.activity.getString(R.string.transfer_filter_watchlist));
                    return;
                }
            }
            this.titleText.setText(this.activity.getString(R.string.tools_label_statistics));
            return;
        }
        CellData entry = this.entry;
        // Without a real outgoing player (none, flagged empty, or an id of 0 or less) the transfer
        // view shows the plain transfer-list title.
        if (entry == null || entry.empty || entry.elementId <= 0) {
            this.titleText.setText(this.activity.getString(R.string.transfer_list_title));
            return;
        }
        // The outgoing player is looked up by id; its price comes from the entry itself and is
        // shown in the negative colour.
        JSONObject element = AppDataStore.findElementById(entry.elementId, (JSONArray) null);
        String price = AppUiUtils.insertDecimalPoint(String.valueOf(entry.price), true, true);
        TransferHistoryView.bindPlayerCell(this.titleText, element, price, AppDataStore.negativeTextColorRes, true, 1.2f, true);
        AppUiUtils.applyBackground(this.titleText, 0, 1, true);
        // Tapping the title opens a PlayerSheetClickListener built for this element, with mode tag
        // 1.
        this.titleText.setOnClickListener(new PlayerSheetClickListener(this, element, (byte) 1));
    }

    static {
        // Zero gameweek bounds mean unset; initViews replaces them with the next event id.
        selectedStatIndex = 0;
        fdrStartGw = 0;
        fdrEndGw = 0;
        // The player column takes the most room, and the stat column gets a little more than the
        // price column.
        columnWeights = new float[]{3.0f, 1.1f, 1.5f};
    }

    /**
     * Builds the transfer-mode list for replacing entry with a budget of bank. filterType stays 1,
     * the bank label is shown, and only the entry's position is allowed.
     */
    public TransferListView(BottomSheetActivity bottomSheetActivity, ArrayList teamPlayers, CellData entry, int bank) {
        super(bottomSheetActivity);
        this.filteredElements = new ArrayList();
        this.activeFilters = new ArrayList();
        this.firstLoad = true;
        this.minPrice = 99.9f;
        this.maxPrice = 0.0f;
        this.minPriceLimit = 99.9f;
        this.maxPriceLimit = 0.0f;
        this.useDefaultPriceRange = true;
        this.filterType = 1;
        this.sortOrder = SortDirection.DESCENDING;
        this.rowHeight = (int) (AppDataStore.iconSize * 1.2f);
        this.updateListener = new TypedHolder(this, (byte) 25);
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", bottomSheetActivity.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewTransferList");
        // Here the analytics type is the entry's numeric element type, not one of the names the
        // browse constructor uses.
        bundle.putLong("type", entry.elementType);
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");
        // These three fields must be set before initViews and resetFilters, because filtering and
        // the title read them.
        this.myTeamPlayers = teamPlayers;
        this.entry = entry;
        this.bankValue = bank;
        initViews(bottomSheetActivity);
        // bankText is visible only in this mode; the browse constructor hides it.
        this.bankText.setVisibility(VISIBLE);
        StyledTextBuilder styledTextBuilder = new StyledTextBuilder(this.activity.getString(R.string.transfer_label_bank) + "\n");
        // A negative bank uses the negativeTextColorRes colour, otherwise positiveTextColorRes.
        styledTextBuilder.appendStyled(AppUiUtils.insertDecimalPoint(Integer.toString(bank), true, true), SpanFactory.foregroundColor(this.activity.getColor(bank < 0 ? AppDataStore.negativeTextColorRes : AppDataStore.positiveTextColorRes)));
        this.bankText.setText(styledTextBuilder);
        AppUiUtils.applyBackground(this.bankText, 0, 1, true);
        this.bankText.setOnClickListener(new FilterClickListener(this, (byte) 1));
        // Only the outgoing player's position is added, found at index elementType - 1, so the
        // other positions are filtered out. All players and every team are allowed.
        this.activeFilters.add(AppDataStore.instance.getStaticData().optJSONArray("element_types").optJSONObject(entry.elementType - 1).optString("singular_name_short"));
        this.activeFilters.add(this.activity.getString(R.string.transfer_filter_all_players));
        for (int i = 0; i < AppDataStore.instance.getTeams().length(); i++) {
            this.activeFilters.add(AppDataStore.instance.getTeams().optJSONObject(i).optString("short_name"));
        }
        // As in the browse constructor, this runs the first filter, sort and render.
        resetFilters();
    }
}
