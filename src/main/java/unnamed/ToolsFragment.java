/*
 * Tools screen fragment that inflates its layout once and returns the cached view on later calls.
 * It wires one shared click listener to fourteen text entries and to the settings and accounts
 * buttons, and while a fetch is in progress it dims four entries and redirects their clicks. It
 * also shows the player and team names. Static helpers build team or league id inputs with a
 * centred button that hands the entered values to a callback. showFavouritesSheet builds a bottom
 * sheet that lists stored favourite teams and leagues, with a toggle between the two lists and
 * controls for adding and deleting entries.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.Iterator;

import org.json.JSONObject;

public class ToolsFragment extends BaseFragment {
    /**
     * Once set, onCreateView returns this view unchanged instead of inflating again.
     */
    public View rootView;
    public ActivityMain main;
    public TextView username;

    /**
     * z true builds a team input with callback mode 0; false builds a league input with mode 1.
     * Both use the add-favourite button wording.
     */
    public static void addFavouriteInput(ActivityMain activityMain, LinearLayout linearLayout, TextView textView, boolean z, Runnable runnable) {
        if (z) {
            textView.setText(activityMain.getString(R.string.tools_label_add_favourite_team));
            addTeamInput(activityMain, linearLayout, true, new AddFavouriteCallback(linearLayout, activityMain, runnable, (byte) 0));
            return;
        }
        textView.setText(activityMain.getString(R.string.tools_label_add_favourite_league));
        addLeagueInput(activityMain, linearLayout, true, new AddFavouriteCallback(linearLayout, activityMain, runnable, (byte) 1));
    }

    /**
     * Centred message shown when a favourites list is empty; bottom padding is twice the top, so
     * padding 8 gives 8 above and 16 below.
     */
    public final void addEmptyMessage(boolean z, LinearLayout linearLayout) {
        TextView textView = new TextView(this.main);
        textView.setGravity(17);
        textView.setTextSize(0, AppDataStore.baseTextSize);
        int i = AppDataStore.padding;
        textView.setPadding(0, i, 0, i << 1);
        textView.setText(getString(z ? R.string.tools_empty_favourite_teams : R.string.tools_empty_favourite_leagues));
        linearLayout.addView(textView);
    }

    /**
     * Adds a column holding a numeric league id field and a league type dropdown that defaults to
     * classic, then a centred button below it. The button's listener receives the id field, its
     * layout, the dropdown and the callback, so it can read the inputs and report the result.
     */
    public static void addLeagueInput(ActivityMain activityMain, final LinearLayout linearLayout, boolean z, SliderCallback sliderCallback) {
        LayoutInflater from = LayoutInflater.from(activityMain);
        final LinearLayout linearLayout2 = new LinearLayout(activityMain);
        linearLayout2.setOrientation(1);
        // Inflating with a parent attaches the layout and returns the parent, so findViewById
        // below searches linearLayout2.
        View inflate = from.inflate(R.layout.edittext, linearLayout2);
        final TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.textInputLayout_1);
        textInputLayout.setHint(activityMain.getString(R.string.tools_hint_league_id));
        final TextView textView = (TextInputEditText) inflate.findViewById(R.id.editText_1);
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, which limits the field to digits.
        textView.setInputType(2);
        View inflate2 = from.inflate(R.layout.dropdown, linearLayout2);
        ((TextInputLayout) inflate2.findViewById(R.id.textInputLayout_2)).setHint(activityMain.getString(R.string.tools_hint_league_type));
        ArrayAdapter arrayAdapter = new ArrayAdapter(activityMain, R.layout.dropdown_item);
        arrayAdapter.add(activityMain.getString(R.string.common_label_classic));
        arrayAdapter.add(activityMain.getString(R.string.fixtures_tab_head_to_head));
        final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) inflate2.findViewById(R.id.dropdownText_2);
        autoCompleteTextView.setAdapter(arrayAdapter);
        // Passing false sets the default text without filtering or opening the dropdown.
        autoCompleteTextView.setText(activityMain.getString(R.string.common_label_classic), false);
        linearLayout.addView(linearLayout2);
        MaterialButton materialButton = new MaterialButton(activityMain);
        // -2 is WRAP_CONTENT, and gravity 17 centres the button inside its frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        materialButton.setLayoutParams(layoutParams);
        materialButton.setGravity(17);
        materialButton.setText(activityMain.getString(z ? R.string.tools_label_add_favourite_league : R.string.tools_label_find_league));
        FrameLayout frameLayout = new FrameLayout(activityMain);
        frameLayout.addView(materialButton);
        materialButton.setOnClickListener(new LeagueFindClickListener(textView, textInputLayout, activityMain, sliderCallback, autoCompleteTextView, (byte) 1));
        linearLayout.addView(frameLayout);
    }

    /**
     * Same pattern as addLeagueInput, but with only a numeric team id field, inflated straight
     * into the given layout.
     */
    public static void addTeamInput(ActivityMain activityMain, final LinearLayout linearLayout, boolean z, SliderCallback sliderCallback) {
        View inflate = LayoutInflater.from(activityMain).inflate(R.layout.edittext, linearLayout);
        final TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.textInputLayout_1);
        final TextView textView = (TextInputEditText) inflate.findViewById(R.id.editText_1);
        textInputLayout.setHint(activityMain.getString(R.string.main_label_team_id));
        textView.setInputType(2);
        MaterialButton materialButton = new MaterialButton(activityMain);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        materialButton.setLayoutParams(layoutParams);
        materialButton.setGravity(17);
        if (z) {
            materialButton.setText(activityMain.getString(R.string.tools_label_add_favourite_team));
        } else {
            materialButton.setText(activityMain.getString(R.string.tools_label_find_team));
        }
        FrameLayout frameLayout = new FrameLayout(activityMain);
        frameLayout.addView(materialButton);
        materialButton.setOnClickListener(new ClickActionHandler(textView, textInputLayout, activityMain, sliderCallback, (byte) 1));
        linearLayout.addView(frameLayout);
    }

    /**
     * Shows the player name at 0.8 relative size, with the team name in bold on the next line.
     */
    public final void updateTitleText() {
        StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
        AppDataStore dataStore = AppDataStore.instance;
        styledTextBuilder.appendStyled(dataStore.getPlayerName(), SpanFactory.relativeSize(0.8f));
        styledTextBuilder.appendStyled("\n" + dataStore.getTeamName(), SpanFactory.bold());
        this.username.setText(styledTextBuilder);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // main is updated before the early return, so it points to the current activity even when
        // the cached view is reused.
        this.main = (ActivityMain) getActivity();
        if (this.rootView != null) {
            return this.rootView;
        }
        this.rootView = layoutInflater.inflate(R.layout.tools, viewGroup, false);
        ToolsClickListener clickListener = new ToolsClickListener(this, (byte) 0);
        // Every one of these entries shares the single click listener.
        int[] textIds = new int[14];
        textIds[0] = R.id.createJoinLeagueTxt;
        textIds[1] = R.id.priceChangesTxt;
        textIds[2] = R.id.gameweekHistoryTxt;
        textIds[3] = R.id.transferHistoryTxt;
        textIds[4] = R.id.watchlist;
        textIds[5] = R.id.statistics;
        textIds[6] = R.id.pltable;
        textIds[7] = R.id.fdrTxt;
        textIds[8] = R.id.setpiecetakers;
        textIds[9] = R.id.injuryNewsTxt;
        textIds[10] = R.id.favourites;
        textIds[11] = R.id.notes;
        textIds[12] = R.id.findById;
        textIds[13] = R.id.updateUserDetails;
        int i = 0;
        while (i < 14) {
            int i2 = textIds[i];
            TextView textView = (TextView) this.rootView.findViewById(i2);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so baseTextSize is in pixels.
            textView.setTextSize(0, AppDataStore.baseTextSize);
            textView.setMinHeight(AppUiUtils.getMinTouchSize(this.main));
            textView.setOnClickListener(clickListener);
            i++;
        }
        this.rootView.findViewById(R.id.settingsBtn).setOnClickListener(clickListener);
        this.rootView.findViewById(R.id.accountsBtn).setOnClickListener(clickListener);
        // This runs after the loop on purpose, so these four entries lose the shared listener, go
        // to half opacity and get the premium listener instead.
        if (AppDataStore.instance.fetchInProgress) {
            int[] restrictedIds = new int[4];
            restrictedIds[0] = R.id.watchlist;
            restrictedIds[1] = R.id.favourites;
            restrictedIds[2] = R.id.updateUserDetails;
            restrictedIds[3] = R.id.notes;
            for (int j = 0; j < 4; j++) {
                int i3 = restrictedIds[j];
                ActivityMain activityMain = this.main;
                View restrictedView = this.rootView.findViewById(i3);
                restrictedView.setAlpha(0.5f);
                restrictedView.setOnClickListener(new PremiumClickListener(activityMain, (byte) 0));
            }
        }
        this.username = (TextView) this.rootView.findViewById(R.id.username);
        // username must be assigned first, because updateTitleText writes into it.
        updateTitleText();
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.titleLayout);
        NavigationController moreToolsPage = this.main.moreToolsPage;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(linearLayout, (byte) 9);
        // A height of 0 means the header has not been laid out yet.
        int headerHeight = moreToolsPage.measuredHeight;
        // Until the header has been measured, wait for its first layout pass
        if (headerHeight == 0) {
            moreToolsPage.measuredView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(moreToolsPage, callbackDispatcher, (byte) 3));
        } else {
            // If the header is already measured, the dispatcher gets its height straight away.
            callbackDispatcher.onChanged(headerHeight);
        }
        return this.rootView;
    }

    /**
     * Both lists are built each time; z only picks the one shown first and the toggle button
     * checked first.
     */
    public final void showFavouritesSheet(boolean z) {
        int i = 0;
        AppDataStore.logAnalyticsEvent(null, "show_favourites");
        LayoutInflater from = LayoutInflater.from(this.main);
        LinearLayout linearLayout = (LinearLayout) from.inflate(R.layout.bottomsheet, null);
        TextView createCenteredTextView = AppDataStore.createCenteredTextView(this.main);
        createCenteredTextView.setText(getString(z ? R.string.tools_favourite_teams_title : R.string.tools_favourite_leagues_title));
        ((LinearLayout) linearLayout.findViewById(R.id.titleLayout)).addView(createCenteredTextView);
        LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.bottom_drawer);
        MaterialButton materialButton = new MaterialButton(this.main);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        materialButton.setLayoutParams(layoutParams);
        materialButton.setText(getString(z ? R.string.tools_label_add_favourite_team : R.string.tools_label_add_favourite_league));
        materialButton.setGravity(17);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.addView(materialButton);
        linearLayout.addView(frameLayout);
        // The add listener receives the sheet, frame, drawer, button and title so it can swap the
        // button for an input form.
        materialButton.setOnClickListener(new AddFavouriteClickListener(this, linearLayout, frameLayout, linearLayout2, materialButton, createCenteredTextView, (byte) 1));
        // Inflating into linearLayout2 returns linearLayout2, so the lookups below search the
        // drawer.
        View inflate = from.inflate(R.layout.btn_toggle_layout, linearLayout2);
        LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.layout1);
        LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.layout2);
        // Visibility 0 is VISIBLE and 8 is GONE, so only the selected list takes space.
        linearLayout3.setVisibility(z ? 0 : 8);
        linearLayout4.setVisibility(z ? 8 : 0);
        ((Button) inflate.findViewById(R.id.btn1)).setText(getString(R.string.common_label_teams));
        ((Button) inflate.findViewById(R.id.btn2)).setText(getString(R.string.navigation_title_leagues));
        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) inflate.findViewById(R.id.toggleBtns);
        // The initial check happens before the listener is added, so it does not trigger
        // toggleListener.
        materialButtonToggleGroup.check(z ? R.id.btn1 : R.id.btn2);
        FavouritesToggleListener toggleListener = new FavouritesToggleListener(this, linearLayout3, linearLayout4, createCenteredTextView, materialButton);
        materialButtonToggleGroup.addOnButtonCheckedListener(toggleListener);
        // First pass fills the teams list, second pass the leagues list
        while (i < 2) {
            boolean z2 = i == 0;
            LinearLayout linearLayout5 = z2 ? linearLayout3 : linearLayout4;
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject(z2 ? AppDataStore.instance.getFavouriteTeams() : AppDataStore.instance.getFavouriteLeagues());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jSONObject == null || jSONObject.length() == 0) {
                addEmptyMessage(z2, linearLayout5);
            } else {
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Every letter f is removed from the key to get the id passed to the
                    // listeners; for example, key f123 yields 123.
                    String replace = next.replace("f", "");
                    JSONObject optJSONObject = jSONObject.optJSONObject(next);
                    boolean z3 = z2;
                    // The row is inflated without attaching, then added explicitly, so the
                    // returned view is the row itself.
                    View inflate2 = from.inflate(R.layout.favourite_item, linearLayout5, false);
                    linearLayout5.addView(inflate2);
                    ((MaterialDivider) inflate2.findViewById(R.id.divider)).setDividerColor(AppUiUtils.getDividerColor(this.main));
                    inflate2.setOnClickListener(new FavouriteClickListener(this, z2, replace, optJSONObject, (byte) 1));
                    TextView textView2 = (TextView) inflate2.findViewById(R.id.textView);
                    textView2.setTextSize(0, AppDataStore.baseTextSize);
                    textView2.setMinimumHeight(AppDataStore.iconSize);
                    StyledTextBuilder itemText = new StyledTextBuilder(optJSONObject.optString(z2 ? "teamName" : "leagueName"));
                    // Team rows show the userName. League rows show the head-to-head label when
                    // leagueType is h2h, and the classic label otherwise.
                    String subtitle = z2 ? optJSONObject.optString("userName") : optJSONObject.optString("leagueType").equals("h2h") ? getString(R.string.fixtures_tab_head_to_head) : getString(R.string.common_label_classic);
                    // optString gives an empty string for a missing key, and then the second line
                    // is left out.
                    if (!TextUtils.isEmpty(subtitle)) {
                        itemText.appendStyled(StringFormatter.concat("\n", subtitle), SpanFactory.relativeSize(0.8f), SpanFactory.foregroundColor(this.main.getColor(AppDataStore.accentColor)));
                    }
                    textView2.setText(itemText);
                    ImageButton imageButton = (ImageButton) inflate2.findViewById(R.id.delete);
                    imageButton.setImageDrawable(AppUiUtils.getTintedDrawable(this.main, R.drawable.ic_action_delete, 0));
                    // The delete listener gets the list layout and the row so that one row can be
                    // removed.
                    imageButton.setOnClickListener(new ConfirmClickListener2(this, z3, replace, linearLayout5, inflate2));
                    z2 = z3;
                }
                // A closing divider, with a bottom margin of twice the padding, is added only
                // after a non-empty list.
                MaterialDivider materialDivider = new MaterialDivider(this.main);
                materialDivider.setDividerColor(AppUiUtils.getDividerColor(this.main));
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams2.bottomMargin = AppDataStore.padding << 1;
                materialDivider.setLayoutParams(layoutParams2);
                linearLayout5.addView(materialDivider);
            }
            i++;
        }
        // The sheet is shown only after both lists have been filled.
        this.main.showBottomSheet(linearLayout);
    }
}
