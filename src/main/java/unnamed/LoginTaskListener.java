package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.ActivityLogin;

/**
 * Result of the update check made when guest mode is closed to this version. Either way the
 * update dialog is shown: guest mode opens again once the app is updated. The success listener
 * also holds the update client.
 */
public final class LoginTaskListener implements OnSuccessListener, OnFailureListener {
    public final ActivityLogin activity;
    public final mi7 client;

    public LoginTaskListener(ActivityLogin activity, mi7 client) {
        this.activity = activity;
        this.client = client;
    }

    public LoginTaskListener(ActivityLogin activity) {
        this.activity = activity;
        this.client = null;
    }

    @Override
    public final void onSuccess(Object updateInfo) {
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        new Dialog2(this.activity).showUpdateDialog(null);
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        new Dialog2(this.activity).showUpdateDialog(null);
    }
}
