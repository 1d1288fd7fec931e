/*
 * Saves the choice from the background color dialog when its button is clicked. The picker color
 * and the pitch checkbox state go into shared preferences, and then the settings screen is
 * refreshed. The pitch value captured at construction picks how it is refreshed. If it differs
 * from the checkbox and the settings view sits in ActivityMain, the whole activity is rebuilt.
 * Otherwise the theme is reapplied and the summary text is updated.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ViewSettings;

public final class BackgroundColorSaveListener implements DialogInterface.OnClickListener {
    public final ViewSettings settingsView;
    public final SharedPreferences preferences;
    public final BackgroundColorPanel colorPanel;
    public final int defaultColor;
    public final boolean pitchBackground;
    public final TextView summaryView;

    public BackgroundColorSaveListener(ViewSettings viewSettings, SharedPreferences sharedPreferences, BackgroundColorPanel backgroundColorPanel, int i, boolean z, TextView textView) {
        this.settingsView = viewSettings;
        this.preferences = sharedPreferences;
        this.colorPanel = backgroundColorPanel;
        this.defaultColor = i;
        this.pitchBackground = z;
        this.summaryView = textView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int unsetTimeFormat = ViewSettings.UNSET_TIME_FORMAT;
        SharedPreferences preferences = this.preferences;
        SharedPreferences.Editor editor = preferences.edit();
        BackgroundColorPanel panel = this.colorPanel;
        // the default color is stored as -2
        editor.putInt("background_color", panel.colorPicker.getColor() == this.defaultColor ? -2 : panel.colorPicker.getColor()).putBoolean("background_color_pitch", panel.pitchCheckBox.isChecked()).apply();
        ViewSettings viewSettings = this.settingsView;
        // Returning right after recreate() skips the theme and summary refresh, because that
        // activity is being rebuilt anyway.
        if ((viewSettings.getContext() instanceof ActivityMain) && this.pitchBackground != panel.pitchCheckBox.isChecked()) {
            ((ActivityMain) viewSettings.getContext()).recreate();
            return;
        }
        // The cast requires the settings view's context to be an Activity. apply() updates the
        // in-memory preferences at once, so setSummaryValue below already reads the values just
        // saved.
        AppDataStore.instance.applyTheme((Activity) viewSettings.getContext());
        viewSettings.setSummaryValue(this.summaryView, 1, preferences);
    }
}
