package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

/**
 * Buttons and rows that lead to another screen. kind 1 and 5 go to the login screen (the guest
 * notice's login button, "add account" in the accounts sheet), 2 to the battery optimisation
 * settings, 3 to the exact alarm settings and 4 to the notification permission.
 */
public final class ActivityActionClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final byte kind;
    public final Activity activity;

    public ActivityActionClickListener(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        run();
    }

    @Override
    public final void onClick(View view) {
        run();
    }

    private void run() {
        switch (this.kind) {
            case 1:
            case 5:
                AppDataStore.loginAsGuest(this.activity);
                return;
            case 2:
                AppDataStore.openBatterySettings(this.activity);
                return;
            case 3:
                AppDataStore.openAlarmSettings(this.activity);
                return;
            default:
                AppDataStore.requestNotificationPermission(this.activity, null);
        }
    }
}
