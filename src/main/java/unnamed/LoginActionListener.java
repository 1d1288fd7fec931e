package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityResetPass;

/**
 * The login screen's own actions: 0 the log-in button, 1 the reset-password link, 3 the OK of
 * the timeout dialog (starts the screen over, so the login is tried again), 4 clearing the app
 * data from the repeated-failure dialog.
 */
public final class LoginActionListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final byte kind;
    public final ActivityLogin activity;

    public LoginActionListener(ActivityLogin activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.submitLogin();
                return;
            default:
                AppUiUtils.hideKeyboardIfShown(this.activity);
                this.activity.startActivity(new Intent(this.activity, ActivityResetPass.class));
                return;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 3:
                dialogInterface.dismiss();
                this.activity.recreate();
                return;
            default:
                dialogInterface.dismiss();
                AppDataStore.logAnalyticsEvent(null, "clear_app_data");
                ((ActivityManager) this.activity.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                return;
        }
    }
}
