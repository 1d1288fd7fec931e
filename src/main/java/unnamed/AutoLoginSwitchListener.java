package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * The auto-login switch: stored as "auto_login", read by the login screen on the next start.
 */
public final class AutoLoginSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences prefs;
    public final MaterialSwitch loginSwitch;

    public AutoLoginSwitchListener(SharedPreferences prefs, MaterialSwitch loginSwitch) {
        this.prefs = prefs;
        this.loginSwitch = loginSwitch;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.prefs.edit().putBoolean("auto_login", isChecked).apply();
    }
}
