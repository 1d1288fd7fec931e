package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ViewSettings;

/**
 * Shows the font size the slider is set to (in percent), with the note that it applies after a
 * restart.
 */
public final class FontSizeChangeListener implements Slider.OnChangeListener {
    public final ViewSettings settingsView;
    public final TextView label;

    public FontSizeChangeListener(ViewSettings settingsView, TextView label) {
        this.settingsView = settingsView;
        this.label = label;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        this.label.setText(new StringBuilder().append((int) value).append("%")
                .append(this.settingsView.getResources().getString(R.string.settings_message_font_size_restart)).toString());
    }
}
