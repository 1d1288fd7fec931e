package unnamed;

import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.R;

/**
 * Posted to the main thread with the answer of a background account request. kind 11: the
 * change-password step (ActionTask). On success the dialog closes and, on the login screen, the
 * sign-in starts again; otherwise the dialog stays open and the server's message is shown.
 */
public final class MainThreadTask implements Runnable {
    public final byte kind;
    public final AppDialog progressDialog;
    public final retrofit2.Response response;
    public final BottomSheetActivity activity;
    public final AppDialog dialog;

    public MainThreadTask(AppDialog progressDialog, retrofit2.Response response, BottomSheetActivity activity, AppDialog dialog, byte kind) {
        this.kind = kind;
        this.progressDialog = progressDialog;
        this.response = response;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                }
                AppDataStore store = AppDataStore.instance;
                if (this.response != null && this.response.isSuccessful()) {
                    this.dialog.dismiss();
                    store.showSnackbarWithoutAction(this.activity, this.activity.getString(R.string.settings_message_password_changed), -1, false);
                    if (this.activity instanceof ActivityLogin) {
                        ((ActivityLogin) this.activity).startLogin();
                    }
                    return;
                }
                store.lastError = new Exception("change password failed: " + AppDataStore.getResponseErrorMessage(this.response));
                store.showSnackbarWithoutAction(this.activity, AppDataStore.getResponseErrorMessage(this.response), -1, true);
        }
    }
}
