package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityMain;

/**
 * Dialog buttons that leave the current state behind. kind 0 "remove ads" opens the settings,
 * where the subscription is offered; kind 1 closes the chat screen while chat is under
 * maintenance; kind 2 clears all app data after repeated failed logins.
 */
public final class ClearDataListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Activity activity;

    public ClearDataListener(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        switch (this.kind) {
            case 0:
                if (this.activity instanceof ActivityMain) {
                    ((ActivityMain) this.activity).openSettings();
                }
                return;
            case 1:
                // The main screen stays open with chat hidden; a chat screen has nothing to show.
                if (this.activity instanceof ActivityChat) {
                    this.activity.finish();
                }
                return;
            default:
                AppUiUtils.clearAppData(this.activity);
        }
    }
}
