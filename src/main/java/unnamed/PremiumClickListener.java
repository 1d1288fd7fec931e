package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvaria.ffm2.ActivityLogin;

/**
 * Taps on features that need something first. Kind 0: a feature that needs a signed-in team
 * (watchlist, favourites, details, notes) while only guest data is shown: the log in screen
 * opens. Kinds 1 to 3 are the links of the permissions dialog: 1 battery optimisation settings,
 * 2 exact alarm settings, 3 the notification permission request.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final byte kind;
    public final Activity activity;

    public PremiumClickListener(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, ActivityLogin.class));
                return;
            case 1:
                AppDataStore.openBatterySettings(activity);
                return;
            case 2:
                AppDataStore.openAlarmSettings(activity);
                return;
            default:
                AppDataStore.requestNotificationPermission(activity, null);
                return;
        }
    }
}
