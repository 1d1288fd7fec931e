/*
 * Android view for creating or joining a league. Constructing it logs a screen-view analytics
 * event, hides the keyboard, inflates the layout, applies bottom inset padding and wires a
 * ViewPager2 to a MultiTypeAdapter2, a page-change callback and a tab strip kept in step through
 * TabLayoutMediator. The constructor does not set the public input, button and task fields, so
 * they start null or zero; only leagueName and leaguePassword start as empty strings.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.google.android.material.tabs.TabLayoutMediator;

public final class CreateJoinLeagueView extends FrameLayout {

    public static boolean initialized;

    public final ActivityMain activity;

    public LinearLayout page1Layout;
    public LinearLayout page2Layout;
    public LinearLayout page3Layout;
    public LinearLayout leagueLayout;
    public LinearLayout optionsLayout;
    public LinearLayout sizeLayout;
    public final ViewPager2 pager;

    public int selectedModeIndex;
    public Button nextButton;
    public Button backButton;
    public Button submitButton;
    public Button cancelButton;
    public TextInputLayout nameInputLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout confirmLayout;
    public TextInputEditText nameInputEdit;
    public TextInputEditText passwordInput;
    public TextInputEditText confirmInput;
    public AutoCompleteTextView typeDropdown;
    public int selectedTypeIndex;
    public AutoCompleteTextView sizeDropdown;
    public int selectedSizeIndex;
    public String leagueName = "";
    public String leaguePassword = "";
    public AsyncTask createTask;
    public AsyncTask joinTask;

    public CreateJoinLeagueView(ActivityMain activity) {
        super(activity);
        this.activity = activity;

        // Analytics logging
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", activity.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewCreateJoinLeague");
        // The analytics event is sent before any layout work, so it is logged even if inflation
        // later fails.
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");

        AppUiUtils.hideKeyboardIfShown(activity);

        // Inflate layout
        LayoutInflater.from(activity).inflate(R.layout.create_join_league, this);

        View mainLayoutView = findViewById(R.id.mainLayout);
        // The padding is applied to the inflated root, so this must follow inflation; before it,
        // findViewById would return null.
        AppDataStore.instance.applyBottomInsetPadding(mainLayoutView, activity);

        pager = findViewById(R.id.pager);

        MultiTypeAdapter2 adapter = new MultiTypeAdapter2(this);
        // The adapter must be set before the mediator is attached, because
        // TabLayoutMediator.attach throws when the pager has no adapter.
        pager.setAdapter(adapter);

        pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, (byte) 4));

        TabLayout tabs = findViewById(R.id.tabs);
        // Passing true as autoRefresh makes the mediator rebuild its tabs whenever the adapter's
        // data changes. The callback built around the same adapter supplies each tab's
        // configuration.
        TabLayoutMediator mediator = new TabLayoutMediator(tabs, pager, true, new MultiCallbackDispatcher(adapter, (byte) 0));
        mediator.attach();
    }

    // Helper function to create a dropdown adapter
    public static ArrayAdapter createDropdownAdapter(Context context, int numDropdownItems) {
        // Builds the league-size choices. The first entry is the "unlimited" label, followed by
        // numbers whose lower bound depends on the mode.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.dropdown_item);
        // For mode 2 the numbers 2 and 3 are skipped, leaving "unlimited" plus 4 to 16 (14 items).
        // For mode 3 the numbers 2 to 7 are skipped, leaving "unlimited" plus 8 to 16 (10 items).
        // Any other mode keeps 2 to 16 (16 items).
        for (int i = 1; i <= 16; i++) {
            if (i == 1) {
                adapter.add(context.getString(R.string.league_option_unlimited));
            } else if ((numDropdownItems != 2 || i >= 4) && (numDropdownItems != 3 || i >= 8)) {
                adapter.add(Integer.toString(i));
            }
        }
        return adapter;
    }
}
