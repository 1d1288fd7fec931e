package unnamed;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

/**
 * Follows an in-app update the user started; once it is downloaded the user is told that a restart
 * installs it.
 */
public final class UpdateListener {
    /** Install status of a finished download. */
    public static final int DOWNLOADED = 11;

    public final ActivityMain activity;

    public UpdateListener(ActivityMain activity) {
        this.activity = activity;
    }

    public final void onStateUpdate(int installStatus) {
        if (installStatus == DOWNLOADED && !this.activity.isFinishing()) {
            AppDataStore.instance.showSnackbarWithoutAction(this.activity, this.activity.getString(R.string.update_dialog_message), 0, false);
        }
    }
}
