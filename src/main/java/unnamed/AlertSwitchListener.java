/*
 * Each settings switch gets one listener whose kind fixes the alert it controls. A change either
 * sets one flag on the shared UserSettings object and saves the whole account through
 * AppDataStore, or hands the new state and a push channel number to
 * ViewSettings.updatePushSubscription.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.melvaria.ffm2.ViewSettings;

/**
 * The alert switches of the settings page. 0 price changes, 1 expected price changes, 2 injuries,
 * 3 live points: kept in the account's settings. 4 private chats, 5 league chats, 6 friend
 * requests: also written to the device's push settings in the chat database.
 */
public final class AlertSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final ViewSettings settingsView;
    public final UserSettings settings;
    public final MaterialSwitch alertSwitch;

    public AlertSwitchListener(ViewSettings settingsView, UserSettings settings, MaterialSwitch alertSwitch, byte kind) {
        this.kind = kind;
        this.settingsView = settingsView;
        this.settings = settings;
        this.alertSwitch = alertSwitch;
    }

    /**
     * Takes the switch and settings arguments in the other order and delegates, so both orders
     * build identical listeners.
     */
    public AlertSwitchListener(ViewSettings settingsView, MaterialSwitch alertSwitch, UserSettings settings, byte kind) {
        this(settingsView, settings, alertSwitch, kind);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kinds 0 to 3 write the new state into settings before saveAccount, so the saved account
        // carries it. Any kind outside 0 to 5 falls to default and is treated as channel 3.
        switch (this.kind) {
            case 0:
                this.settings.priceNotification = isChecked;
                AppDataStore.instance.saveAccount(this.settings);
                return;
            case 1:
                this.settings.expectedPriceNotification = isChecked;
                AppDataStore.instance.saveAccount(this.settings);
                return;
            case 2:
                this.settings.injuryNotification = isChecked;
                AppDataStore.instance.saveAccount(this.settings);
                return;
            case 3:
                this.settings.pointsNotification = isChecked;
                AppDataStore.instance.saveAccount(this.settings);
                return;
            // Kinds 4, 5 and the default map to push channels 1, 2 and 3. For example, turning off
            // the league chat switch (kind 5) calls updatePushSubscription(false, 2, settings).
            case 4:
                this.settingsView.updatePushSubscription(isChecked, 1, this.settings);
                return;
            case 5:
                this.settingsView.updatePushSubscription(isChecked, 2, this.settings);
                return;
            default:
                this.settingsView.updatePushSubscription(isChecked, 3, this.settings);
                return;
        }
    }
}
