/*
 * Handles the language and time-format entries of the settings page. A listener built without a
 * label opens the time-format dialog. With a label, a tap lists the language names in a bottom
 * sheet with the current code preselected; onItemClick then stores the chosen code as "local_lang"
 * and recreates the activity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ViewSettings;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The language and time-format entries of the settings page. The language is picked from a sheet
 * and stored as "local_lang"; the screen is then built again in that language.
 */
public final class PrefClickListener implements View.OnClickListener, OptionSelectedListener {
    public final ViewSettings settingsView;
    public final LayoutInflater inflater;
    public final SharedPreferences prefs;
    public final TextView label;

    public PrefClickListener(ViewSettings settingsView, LayoutInflater inflater, SharedPreferences prefs, TextView label) {
        this.settingsView = settingsView;
        this.inflater = inflater;
        this.prefs = prefs;
        this.label = label;
    }

    /**
     * This constructor leaves the label null, and that null is what marks the time-format entry in
     * onClick.
     */
    public PrefClickListener(ViewSettings settingsView, SharedPreferences prefs) {
        this(settingsView, null, prefs, null);
    }

    @Override
    public final void onClick(View view) {
        if (this.label == null) {
            this.settingsView.showTimeFormatDialog(this.prefs);
            return;
        }
        BottomSheetActivity activity = (BottomSheetActivity) this.settingsView.getContext();
        String[] names = activity.getResources().getStringArray(R.array.settings_language_names);
        String[] codes = activity.getResources().getStringArray(R.array.settings_language_codes);
        // With nothing stored, the current language is whatever AppUiUtils.getLanguageCode returns
        // for the activity.
        String current = this.prefs.getString("local_lang", AppUiUtils.getLanguageCode(activity));
        // Names and codes are matched by index, so a code's position is the row to preselect; a
        // code missing from the array gives -1.
        int selected = Arrays.asList(codes).indexOf(current);
        // The sheet's title is the label's tag text.
        AppUiUtils.showBottomSheet(activity, this.label.getTag().toString(), new ArrayList<>(Arrays.asList(names)), selected, this);
    }

    @Override
    public final void onItemClick(int index) {
        BottomSheetActivity activity = (BottomSheetActivity) this.settingsView.getContext();
        activity.hideBottomSheet();
        String[] codes = activity.getResources().getStringArray(R.array.settings_language_codes);
        // An out-of-range index, or picking the language already in use, only closes the sheet
        // without saving or recreating.
        if (index < 0 || index >= codes.length || codes[index].equals(this.prefs.getString("local_lang", AppUiUtils.getLanguageCode(activity)))) {
            return;
        }
        this.prefs.edit().putString("local_lang", codes[index]).apply();
        this.settingsView.setSummaryValue(this.label, 3, this.prefs);
        // Recreating the activity inflates its views again, so they appear in the newly stored
        // language.
        activity.recreate();
    }
}
