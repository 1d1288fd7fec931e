package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.melvaria.ffm2.ViewSettings;

/**
 * The join-chat switch. Leaving chat turns off all chat pushes and its alert switches; joining
 * turns the pushes back on and lets the alert switches be used again.
 */
public final class ChatSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ViewSettings settingsView;
    public final MaterialSwitch chatSwitch;
    public final UserSettings settings;
    public final MaterialSwitch privateChatSwitch;
    public final MaterialSwitch leagueChatSwitch;
    public final MaterialSwitch friendRequestSwitch;

    public ChatSwitchListener(ViewSettings settingsView, MaterialSwitch chatSwitch, UserSettings settings,
            MaterialSwitch privateChatSwitch, MaterialSwitch leagueChatSwitch, MaterialSwitch friendRequestSwitch) {
        this.settingsView = settingsView;
        this.chatSwitch = chatSwitch;
        this.settings = settings;
        this.privateChatSwitch = privateChatSwitch;
        this.leagueChatSwitch = leagueChatSwitch;
        this.friendRequestSwitch = friendRequestSwitch;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.settings.chatEnabled = isChecked;
        // 3 is "disabled_by_user"; joining again reloads the stored chat status.
        ChatFragment.chatStatus = isChecked ? ChatFragment.loadChatStatus() : 3;
        this.privateChatSwitch.setChecked(isChecked);
        this.leagueChatSwitch.setChecked(isChecked);
        this.friendRequestSwitch.setChecked(isChecked);
        this.privateChatSwitch.setEnabled(isChecked);
        this.leagueChatSwitch.setEnabled(isChecked);
        this.friendRequestSwitch.setEnabled(isChecked);
        AppDataStore.instance.saveAccount(this.settings);
        this.settingsView.updatePushSubscription(isChecked, 0, this.settings);
    }
}
