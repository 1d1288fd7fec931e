package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.melvaria.ffm2.ActivityMain;

/**
 * Dialog buttons of the main activity; kind picks what happens.
 */
public final class VerifyFailedListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final ActivityMain activity;

    public VerifyFailedListener(ActivityMain activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        switch (this.kind) {
            case 0:
                // The connection error after start-up: the login runs again.
                new LoginTask(this.activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            case 1:
                AppDataStore.openNotificationSettings(this.activity);
                return;
            case 2:
                // The transfers could not be verified: back to the transfers tab, which reloads.
                this.activity.closeTransferConfirm(true, false, false);
                return;
            default:
                return;
        }
    }
}
