/*
 * Shows the user's favourite leagues and teams as two cards, built from JSON strings held by
 * AppDataStore. onCreateView inflates the layout only once and keeps rootView for later calls.
 * onResume runs reloadLists, which clears contentLayout and fills a shared map through
 * populateList, leagues first and then teams, before adding both cards. Each entry row opens the
 * item on tap and has a delete button. An empty or unparsable list shows a message and an add
 * button, and the add flow uses showBottomSheet.
 */
package unnamed;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.FitWidthTableLayout;
import com.melvaria.ffm2.R;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class FavouritesFragment extends BaseFragment {
    public ActivityMain activity;
    public View rootView;
    public LinearLayout contentLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // activity is refreshed even when the cached view is returned, so later calls use the
        // current host.
        activity = (ActivityMain) getHostActivity();
        View view = rootView;
        if (view != null) {
            return view;
        }
        rootView = layoutInflater.inflate(R.layout.leagues_inner, viewGroup, false);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        // Swipe refresh is disabled and the progress bar hidden (8 is View.GONE); 0 makes the
        // content VISIBLE.
        swipeRefreshLayout.setEnabled(false);
        rootView.findViewById(R.id.progressBar1).setVisibility(8);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.layout1);
        contentLayout.setVisibility(0);
        ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        activity.toolsPage.enqueue(new ScrollHelper(scrollView, (byte) 1));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The lists are rebuilt on every resume, so changes made while the fragment was hidden
        // show up.
        reloadLists();
        activity.invalidateOptionsMenu();
    }

    public final void reloadLists() {
        // populateList needs the inflated layout and calls getString, so nothing runs before
        // onCreateView or while the fragment is not added.
        if (contentLayout != null && isAdded()) {
            contentLayout.removeAllViews();
            HashMap map = new HashMap<>();
            // Both calls share the map, and the cards are then looked up under the same "leagues"
            // and "teams" keys passed to getOrCreateLeagueCard.
            populateList(map, false);
            populateList(map, true);
            LeaguesFragment.addCardToGroup((View) map.get("leagues"), contentLayout);
            LeaguesFragment.addCardToGroup((View) map.get("teams"), contentLayout);
        }
    }

    public final void populateList(HashMap map, boolean isTeams) {
        ViewGroup cardLayout = LeaguesFragment.getOrCreateLeagueCard(activity, map, this.getString(isTeams ? R.string.tools_favourite_teams_title : R.string.tools_favourite_leagues_title), isTeams ? "teams" : "leagues");
        JSONObject include = null;
        try {
            // A parse failure is only logged; include stays null and the empty-state branch is
            // taken.
            include = new JSONObject(isTeams ? AppDataStore.instance.getFavouriteTeams() : AppDataStore.instance.getFavouriteLeagues());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (include != null && include.length() != 0) {
            // Each key is expected to map to a JSON object, and non-object values are skipped
            // because optJSONObject returns null for them.
            Iterator<String> keyIterator = include.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                JSONObject jsonObject = include.optJSONObject(key);
                if (jsonObject != null) {
                    // Every "f" is removed from the key, e.g. "f123" becomes "123"; the result is
                    // the id given to both click listeners.
                    String replace = key.replace("f", "");
                    String optString = jsonObject.optString(isTeams ? "teamName" : "leagueName");
                    String optString2 = jsonObject.optString("leagueType");
                    LinearLayout linearLayout = new LinearLayout(activity);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    linearLayout.setMinimumHeight(AppDataStore.iconSize);
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    AppUiUtils.applyBackground(linearLayout, 0, 2, true);
                    linearLayout.setOnClickListener(new FavouriteClickListener(this, isTeams, replace, optString2, (byte) 0));
                    TextView customFontTextView = new TextView(activity);
                    customFontTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    customFontTextView.setTextColor(activity.getColor(AppDataStore.actionColorRes));
                    customFontTextView.setTextSize(0, AppDataStore.baseTextSize);
                    int padding = AppDataStore.padding;
                    customFontTextView.setPadding(padding, padding / 2, padding, padding / 2);
                    // Teams show the stored userName as a second line. Leagues show a head-to-head
                    // label when leagueType is "h2h" and a classic label otherwise, including when
                    // it is missing.
                    String userName = isTeams ? jsonObject.optString("userName") : getString(optString2.equals("h2h") ? R.string.fixtures_tab_head_to_head : R.string.common_label_classic);
                    StyledTextBuilder stringBuilder = new StyledTextBuilder(optString);
                    if (!TextUtils.isEmpty(userName)) {
                        // The second line is drawn at 80% size in the accent colour; an empty
                        // userName adds nothing.
                        stringBuilder.appendStyled(StringFormatter.concat("\n", userName), SpanFactory.relativeSize(0.8f), SpanFactory.foregroundColor(activity.getColor(AppDataStore.accentColor)));
                    }
                    customFontTextView.setText(stringBuilder);
                    int unsetValue = FitWidthTableLayout.unsetValue;
                    customFontTextView.setTag(R.id.fit_width_allow_word_breaks, Boolean.TRUE);
                    // Zero width with weight 1 lets the text take all space left of the delete
                    // button.
                    customFontTextView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
                    linearLayout.addView(customFontTextView);
                    ImageButton imageButton = new ImageButton(activity);
                    TypedValue typedValue = new TypedValue();
                    // Resolves the theme's borderless selectable background so the delete button
                    // gets it.
                    activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
                    imageButton.setBackgroundResource(typedValue.resourceId);
                    imageButton.setImageDrawable(AppUiUtils.getTintedDrawable(activity, R.drawable.ic_action_delete, 0));
                    imageButton.setContentDescription(getString(R.string.common_delete));
                    imageButton.setAlpha(0.8f);
                    imageButton.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
                    imageButton.setOnClickListener(new ActionClickListener3(this, isTeams, replace, optString, jsonObject, optString2));
                    linearLayout.addView(imageButton);
                    cardLayout.addView(linearLayout);
                }
            }
        } else {
            TextView emptyTextView = new TextView(activity);
            emptyTextView.setGravity(Gravity.CENTER);
            emptyTextView.setTextColor(activity.getColor(AppDataStore.actionColorRes));
            emptyTextView.setTextSize(0, AppDataStore.baseTextSize);
            emptyTextView.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
            emptyTextView.setText(isTeams ? R.string.tools_empty_favourite_teams : R.string.tools_empty_favourite_leagues);
            cardLayout.addView(emptyTextView);
            MaterialButton btn = new MaterialButton(activity);
            // Gravity 1 is Gravity.CENTER_HORIZONTAL; the FrameLayout wrapper lets it centre the
            // button in the card.
            btn.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 1));
            btn.setText(isTeams ? R.string.tools_label_add_favourite_team : R.string.tools_label_add_favourite_league);
            // While a fetch is in progress the add button is dimmed, and its click goes to
            // PremiumClickListener instead of starting the add flow.
            if (AppDataStore.instance.fetchInProgress) {
                ActivityMain activityRef = activity;
                btn.setAlpha(0.5f);
                btn.setOnClickListener(new PremiumClickListener(activityRef, (byte) 0));
            } else {
                btn.setOnClickListener(new AddFavouriteClickListener(this, isTeams, (byte) 0));
            }
            FrameLayout buttonContainer = new FrameLayout(activity);
            buttonContainer.addView(btn);
            cardLayout.addView(buttonContainer);
        }
    }

    /**
     * Builds a bottom sheet and puts a centred title view in its titleLayout.
     * ToolsFragment.addFavouriteInput fills the drawer for teams or leagues and gets the
     * TypedRunnable callback; the activity then shows the sheet.
     */
    public final void showBottomSheet(boolean isTeams) {
        ActivityMain activityRef = activity;
        TypedRunnable callback = new TypedRunnable(this, (byte) 28);
        LinearLayout rootLayout = (LinearLayout) LayoutInflater.from(activityRef).inflate(R.layout.bottomsheet, null);
        TextView textView = AppDataStore.createCenteredTextView(activityRef);
        LinearLayout titleLayout = (LinearLayout) rootLayout.findViewById(R.id.titleLayout);
        titleLayout.addView(textView);
        ToolsFragment.addFavouriteInput(activityRef, (LinearLayout) rootLayout.findViewById(R.id.bottom_drawer), textView, isTeams, callback);
        activityRef.showBottomSheet(rootLayout);
    }
}
