package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.R;

/**
 * Deletes the account confirmed in the delete dialog from this device: its stored credentials and
 * its own preference files. The dialog closes, the settings entry is hidden, and the app returns
 * to the login screen, where the account is no longer offered.
 */
public final class DeleteAccountTask extends AsyncTask {
    public final View viewToHide;
    public final UserSettings account;
    public final AppDialog dialog;
    public final Context context;

    public DeleteAccountTask(View viewToHide, UserSettings account, AppDialog dialog) {
        this.viewToHide = viewToHide;
        this.account = account;
        this.dialog = dialog;
        this.context = viewToHide.getContext();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        AppDataStore.logAnalyticsEvent(null, "delete_account");
        AppDataStore.instance.removeAccount(this.context, this.account.email);
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        this.dialog.dismiss();
        this.viewToHide.setVisibility(View.GONE);
        AppDataStore store = AppDataStore.instance;
        store.showSnackbarWithoutAction(this.context, this.context.getString(R.string.account_message_removed), -1, false);
        store.setAccessToken("", true);
        store.reset();
        this.context.startActivity(new Intent(this.context, ActivityLogin.class).setFlags(335544320).putExtra("stayOnLogin", true));
    }
}
