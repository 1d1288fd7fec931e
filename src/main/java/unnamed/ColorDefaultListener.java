package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ViewSettings;

/**
 * The "default" button of the background colour dialog: the stored colour goes back to the theme's
 * own (-2), the pitch choice is kept from the dialog's box.
 */
public final class ColorDefaultListener implements DialogInterface.OnClickListener {
    public final ViewSettings settingsView;
    public final SharedPreferences preferences;
    public final BackgroundColorPanel colorPanel;
    public final boolean pitchBackground;
    public final TextView summaryView;

    public ColorDefaultListener(ViewSettings viewSettings, SharedPreferences preferences, BackgroundColorPanel colorPanel, boolean pitchBackground, TextView summaryView) {
        this.settingsView = viewSettings;
        this.preferences = preferences;
        this.colorPanel = colorPanel;
        this.pitchBackground = pitchBackground;
        this.summaryView = summaryView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        boolean pitch = this.colorPanel.pitchCheckBox.isChecked();
        this.preferences.edit().putInt("background_color", -2).putBoolean("background_color_pitch", pitch).apply();
        // As with saving, a changed pitch choice recreates the main screen.
        if ((this.settingsView.getContext() instanceof ActivityMain) && this.pitchBackground != pitch) {
            ((ActivityMain) this.settingsView.getContext()).recreate();
            return;
        }
        AppDataStore.instance.applyTheme((Activity) this.settingsView.getContext());
        this.settingsView.setSummaryValue(this.summaryView, 1, this.preferences);
    }
}
