/*
 * Shows players whose status is one of a fixed set of codes, either as one flat table of all of
 * them or as one collapsible section per team. The constructor logs a screen view, inflates the
 * layout, attaches a ToggleClickListener to each of the two mode buttons and then calls populate.
 * populate rebuilds the whole screen from the static data in AppDataStore. In team mode it fills
 * dataLayouts, nameViews and arrowViews in step, one entry per team in getTeams order.
 * setLatestMode and setExpanded reach sections through those shared indices, so the three lists
 * must stay aligned.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.color.MaterialColors;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.FitWidthTableLayout;
import com.melvaria.ffm2.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InjuryNewsView extends FrameLayout {

    /**
     * A player is listed only when its "status" string is one of these codes.
     */
    public static final HashSet injuryStatusCodes = new HashSet<>(Arrays.asList("d", "i", "s", "n"));
    public final LinearLayout tableContainer;
    public final ScrollView scrollView;
    public final View progressBar;
    /**
     * Collapsible body of each team section, indexed by team position; left empty in latest mode.
     */
    public final ArrayList dataLayouts = new ArrayList<>();
    /**
     * Team name views, at the same indices as dataLayouts.
     */
    public final ArrayList nameViews = new ArrayList<>();
    /**
     * Arrow icons, at the same indices as dataLayouts.
     */
    public final ArrayList arrowViews = new ArrayList<>();
    public final ActivityMain activity;
    /**
     * True shows the single flat table; false shows the per-team sections.
     */
    public boolean showLatest;
    public AsyncTask loadTask;
    /**
     * While true, setLatestMode stores a new mode but does not rebuild the views.
     */
    public boolean refreshing;

    public InjuryNewsView(ActivityMain activityMain, boolean bShowLatest) {
        super(activityMain);
        showLatest = bShowLatest;
        activity = activityMain;
        // Reports this screen to analytics as a "screen_view" event before any view is built.
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", activityMain.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewInjuryNews");
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");
        LayoutInflater.from(activityMain).inflate(R.layout.injury_news, this);
        scrollView = findViewById(R.id.scrollView1);
        AppDataStore.instance.applyContentPadding(scrollView);
        tableContainer = findViewById(R.id.tableLayout1);
        progressBar = findViewById(R.id.progressBar1);
        findViewById(R.id.teamsBtn).setOnClickListener(new ToggleClickListener(this, (byte) 0));
        findViewById(R.id.latestBtn).setOnClickListener(new ToggleClickListener(this, (byte) 1));
        ((MaterialButtonToggleGroup) findViewById(R.id.viewToggle)).check(bShowLatest ? R.id.latestBtn : R.id.teamsBtn);
        // Runs last because populate needs tableContainer, which is looked up above.
        populate();
    }

    /**
     * Appends a two-cell bold header row with the player and news labels on the secondary
     * container background.
     */
    public final void addHeaderRow(FitWidthTableLayout fitWidthTableLayout) {
        ActivityMain activityMain = activity;
        TableRow tableRow = new TableRow(activityMain);
        AppUiUtils.applyBackground(tableRow, AppDataStore.secondaryContainerColorRes, 1, false);
        String[] strArr = {activityMain.getString(R.string.transfer_label_player), activityMain.getString(R.string.navigation_title_news)};
        for (int i = 0; i < 2; i++) {
            String str = strArr[i];
            TextView textView = new TextView(activityMain);
            textView.setLayoutParams(new TableRow.LayoutParams(-2, -2));
            textView.setTextSize(0, (float) AppDataStore.baseTextSize);
            textView.setTextColor(activityMain.getColor(AppDataStore.actionColorRes));
            // Style 1 is bold.
            textView.setTypeface(textView.getTypeface(), 1);
            int i2 = AppDataStore.padding;
            textView.setPadding(i2, i2, i2, i2);
            // 19 is Gravity.LEFT (3) combined with CENTER_VERTICAL (16).
            textView.setGravity(19);
            textView.setText(str);
            tableRow.addView(textView);
        }
        fitWidthTableLayout.addView(tableRow);
    }

    /**
     * Appends one player row: the shared player cell, then a vertical block with the news text
     * and, when the timestamp parses, its short date. The first row (index 0) gets background
     * variant 1 and all later rows get variant 2.
     */
    public final void addPlayerRow(FitWidthTableLayout fitWidthTableLayout, JSONObject jSONObject, int index) {
        ActivityMain activityMain = activity;
        TableRow tableRow = new TableRow(activityMain);
        AppUiUtils.applyBackground(tableRow, 0, index == 0 ? 1 : 2, true);
        // The player id stored as the tag lets the row's click listener tell which player was
        // tapped.
        tableRow.setTag(Integer.valueOf(jSONObject.optInt("id")));
        tableRow.setOnClickListener(new ToggleClickListener(this, (byte) 3));
        View inflate = LayoutInflater.from(activityMain).inflate(R.layout.player_row, tableRow, false);
        // The row height is 1.2 times the icon size, so an icon size of 40 px gives a 48 px row.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(-2, (int) (((float) AppDataStore.iconSize) * 1.2f));
        layoutParams.gravity = 16;
        inflate.setLayoutParams(layoutParams);
        TransferListView.bindPlayerView(inflate.findViewById(R.id.nameTxt), inflate.findViewById(R.id.shirtImg), inflate.findViewById(R.id.dreamImg), inflate.findViewById(R.id.injImg), jSONObject, false);
        // Gives the name text wrap-content width and a horizontal bias of 0, so it sits on the
        // left of its ConstraintLayout instead of being centred.
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) inflate.findViewById(R.id.nameTxt).getLayoutParams();
        layoutParams2.width = -2;
        layoutParams2.horizontalBias = 0.0f;
        inflate.findViewById(R.id.nameTxt).setLayoutParams(layoutParams2);
        tableRow.addView(inflate);
        LinearLayout linearLayout = new LinearLayout(activityMain);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(16);
        TableRow.LayoutParams layoutParams3 = new TableRow.LayoutParams(-2, -2);
        layoutParams3.gravity = 16;
        linearLayout.setLayoutParams(layoutParams3);
        int i = AppDataStore.padding;
        linearLayout.setPadding(i, i, i, i);
        TextView textView = new TextView(activityMain);
        textView.setTextSize(0, (float) AppDataStore.baseTextSize);
        textView.setTextColor(activityMain.getColor(AppDataStore.actionColorRes));
        String optString = jSONObject.optString("news");
        // Missing or empty news text is shown as "-".
        textView.setText(optString.isEmpty() ? "-" : optString);
        linearLayout.addView(textView);
        String optString2 = jSONObject.optString("news_added");
        String format = null;
        // Only the first 19 characters, in "yyyy-MM-dd'T'HH:mm:ss" form, are read, so any
        // fractional seconds or offset after them are ignored. Shorter strings produce no date.
        if (optString2 != null && optString2.length() >= 19) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Parses the text as UTC and formats it in the device locale and time zone as
                // weekday, day and short month name.
                format = new SimpleDateFormat("E dd MMM", Locale.getDefault()).format(simpleDateFormat.parse(optString2.substring(0, 19)));
            } catch (Exception unused) {
            }
        }
        // A null format means the timestamp was too short or failed to parse, and in that case the
        // date line is left out.
        if (format != null) {
            TextView textView2 = new TextView(activityMain);
            // The date line uses 0.85 times the base text size in the neutral colour, so it reads
            // as secondary to the news text.
            textView2.setTextSize(0, ((float) AppDataStore.baseTextSize) * 0.85f);
            textView2.setTextColor(activityMain.getColor(R.color.neutralTextColor));
            textView2.setText(format);
            linearLayout.addView(textView2);
        }
        tableRow.addView(linearLayout);
        fitWidthTableLayout.addView(tableRow);
    }

    /**
     * Rebuilds all content from scratch, so it can be called again after a mode change.
     */
    public final void populate() {
        // Clears the old views and the three parallel lists together, so section indices start
        // again at zero.
        tableContainer.removeAllViews();
        dataLayouts.clear();
        nameViews.clear();
        arrowViews.clear();
        AppDataStore appData = AppDataStore.instance;
        JSONArray teams = appData.getTeams();
        JSONArray jSONArray = appData.getStaticData().optJSONArray("elements");
        ArrayList arrayList = new ArrayList();
        // Keeps only the elements whose status code is in injuryStatusCodes.
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (injuryStatusCodes.contains(optJSONObject.optString("status"))) {
                arrayList.add(optJSONObject);
            }
        }
        // The same sorted order is used by both modes, including the per-team lists built from it
        // below.
        arrayList.sort(new CellComparator((byte) 25));
        if (showLatest) {
            // In latest mode with no qualifying players, a centred message with 10 dp padding
            // replaces the table.
            if (arrayList.isEmpty()) {
                TextView textView = new TextView(activity);
                textView.setTextSize(0, (float) AppDataStore.baseTextSize);
                textView.setTextColor(activity.getColor(AppDataStore.actionColorRes));
                textView.setGravity(17);
                int dpToPx = (int) AppUiUtils.dpToPx(activity, 10);
                textView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                textView.setText(R.string.injury_news_all_players_available);
                tableContainer.addView(textView);
            } else {
                FitWidthTableLayout fitWidthTableLayout = new FitWidthTableLayout(activity);
                fitWidthTableLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                fitWidthTableLayout.setBackgroundColor(activity.getColor(AppDataStore.surfaceColorRes));
                // Column 1 holds the news text; making it both shrinkable and stretchable lets
                // long news wrap while the column still fills the width.
                fitWidthTableLayout.setColumnShrinkable(1, true);
                fitWidthTableLayout.setColumnStretchable(1, true);
                addHeaderRow(fitWidthTableLayout);
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    addPlayerRow(fitWidthTableLayout, (JSONObject) arrayList.get(i2), i2);
                }
                tableContainer.addView(fitWidthTableLayout);
            }
        } else {
            // Groups the sorted players by their "team" id. Because each group is filled in list
            // order, each team's players keep the sorted order.
            HashMap hashMap = new HashMap<>();
            for (Object item : arrayList) {
                JSONObject jSONObject = (JSONObject) item;
                ((List) hashMap.computeIfAbsent(jSONObject.optInt("team"), new FunctionDispatcher((byte) 10))).add(jSONObject);
            }
            LayoutInflater from = LayoutInflater.from(activity);
            // Builds a section for every team, including teams with no listed players. The loop
            // index i3 is the index used for that team in all three parallel lists.
            for (int i3 = 0; i3 < teams.length(); i3++) {
                JSONObject optJSONObject2 = teams.optJSONObject(i3);
                int optInt = optJSONObject2.optInt("id");
                // Teams absent from the map get an empty list, which leads to the empty message
                // below.
                List arrayList2 = hashMap.containsKey(optInt) ? (List) hashMap.get(optInt) : new ArrayList();
                LinearLayout linearLayout = (LinearLayout) from.inflate(R.layout.injury_news_item, (ViewGroup) tableContainer, false);
                AppUiUtils.applyBackground(linearLayout, 0, i3 == 0 ? 1 : 2, true);
                ViewGroup viewGroup = (ViewGroup) linearLayout.findViewById(R.id.dataLayout);
                // Every section starts collapsed (8 is View.GONE).
                viewGroup.setVisibility(8);
                dataLayouts.add(viewGroup);
                tableContainer.addView(linearLayout);
                TextView textView2 = (TextView) linearLayout.findViewById(R.id.textView1);
                textView2.setTextSize(0, (float) AppDataStore.baseTextSize);
                textView2.setGravity(16);
                textView2.setTypeface(textView2.getTypeface(), 1);
                textView2.setMinimumHeight(AppDataStore.iconSize);
                int i4 = AppDataStore.padding;
                // The left padding is twice the standard padding and the right padding is a fixed
                // 96 dp.
                textView2.setPadding(i4 << 1, i4, (int) AppUiUtils.dpToPx(activity, 96), AppDataStore.padding);
                // The section index stored as the tag lets the header's click listener find the
                // matching dataLayouts, nameViews and arrowViews entries.
                textView2.setTag(Integer.valueOf(i3));
                textView2.setOnClickListener(new ToggleClickListener(this, (byte) 2));
                textView2.setText(optJSONObject2.optString("name"));
                Drawable loadDensityDrawable = AppDataStore.loadDensityDrawable(activity, optInt, 2);
                int iconHeight = (int) (((float) AppDataStore.iconSize) * 0.9f);
                // Scales the team image to 0.9 times the icon size in height and keeps its aspect
                // ratio. For example, with an icon size of 40 and a 100×50 image the bounds become
                // 72×36.
                loadDensityDrawable.setBounds(0, 0, (loadDensityDrawable.getIntrinsicWidth() * iconHeight) / loadDensityDrawable.getIntrinsicHeight(), iconHeight);
                textView2.setCompoundDrawables(loadDensityDrawable, null, null, null);
                textView2.setCompoundDrawablePadding(AppDataStore.padding);
                nameViews.add(textView2);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.arrowImg);
                imageView.setImageDrawable(AppUiUtils.getTintedDrawable(activity, R.drawable.ic_action_arrow_down, AppDataStore.actionColorRes));
                arrowViews.add(imageView);
                TextView textView3 = (TextView) linearLayout.findViewById(R.id.countTxt);
                // The count badge shows the number of listed players. An empty team gets neutral
                // surface colours and any other team gets error-container colours.
                boolean isEmpty = arrayList2.isEmpty();
                textView3.setTextSize(0, ((float) AppDataStore.baseTextSize) * 0.8f);
                textView3.setText(String.valueOf(arrayList2.size()));
                textView3.setTextColor(MaterialColors.getColor(activity, isEmpty ? R.attr.colorOnSurfaceVariant : R.attr.colorOnErrorContainer, "Helper.getAttrColor"));
                GradientDrawable gradientDrawable = new GradientDrawable();
                // A 50 dp corner radius rounds the badge background into a pill or circle at
                // normal text sizes.
                gradientDrawable.setCornerRadius(AppUiUtils.dpToPx(activity, 50));
                gradientDrawable.setColor(MaterialColors.getColor(activity, isEmpty ? R.attr.colorSurfaceContainerHighest : R.attr.colorErrorContainer, "Helper.getAttrColor"));
                textView3.setBackground(gradientDrawable);
                FitWidthTableLayout fitWidthTableLayout2 = (FitWidthTableLayout) linearLayout.findViewById(R.id.table);
                TextView textView4 = (TextView) linearLayout.findViewById(R.id.emptyTxt);
                textView4.setTextSize(0, (float) AppDataStore.baseTextSize);
                // Empty teams hide the table and keep the empty message; other teams hide the
                // message and get a header row plus one row per player.
                if (arrayList2.isEmpty()) {
                    fitWidthTableLayout2.setVisibility(8);
                } else {
                    textView4.setVisibility(8);
                    addHeaderRow(fitWidthTableLayout2);
                    for (int i5 = 0; i5 < arrayList2.size(); i5++) {
                        addPlayerRow(fitWidthTableLayout2, (JSONObject) arrayList2.get(i5), i5);
                    }
                }
            }
        }
    }

    /**
     * Choosing the mode that is already shown collapses any open team sections and resets their
     * arrows and name colours. Choosing the other mode stores it and rebuilds, unless a refresh is
     * in progress. Both paths end by scrolling to the top. In latest mode dataLayouts is empty, so
     * the collapse loop does nothing.
     */
    public final void setLatestMode(boolean z) {
        if (showLatest == z) {
            for (int i = 0; i < dataLayouts.size(); i++) {
                if (((ViewGroup) dataLayouts.get(i)).isShown()) {
                    AppDataStore.collapseView((View) dataLayouts.get(i));
                    setExpanded(i, false);
                }
            }
        } else {
            showLatest = z;
            if (!refreshing) {
                populate();
            }
        }
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Marks the team section at index as open or closed: the arrow turns to 180° or back to 0°
     * over 200 ms, and the name switches between the accent and action colours. The index must
     * come from the current populate run, because arrowViews and nameViews are rebuilt on every
     * call.
     */
    public final void setExpanded(int index, boolean isExpanded) {
        ((ImageView) arrowViews.get(index)).animate().rotation(isExpanded ? 180.0f : 0.0f).setDuration(200);
        TextView textView = (TextView) nameViews.get(index);
        int colorRes = isExpanded ? AppDataStore.accentColor : AppDataStore.actionColorRes;
        textView.setTextColor(activity.getColor(colorRes));
    }
}
