/*
 * Handles the confirm button of a PIN dialog for league administration. It closes the dialog and
 * checks the typed PIN. On a match it starts a league request on the shared thread pool; otherwise
 * it shows an error snackbar. The mode byte, fixed at construction, picks the request code and the
 * error text.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.google.android.material.textfield.TextInputEditText;
import com.melvaria.ffm2.R;

public final class AdminPinConfirmListener implements DialogInterface.OnClickListener {

    /**
     * 0 uses request code 8 and the change-admin error text; any other value uses code 9 and the
     * leave error text.
     */
    public final byte mode;

    public final LeagueFormLoader owner;

    public final TextInputEditText pinInput;

    public AdminPinConfirmListener(LeagueFormLoader owner, TextInputEditText pinInput, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.pinInput = pinInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                LeagueAdministerView view = (LeagueAdministerView) owner.host;
                dialog.dismiss();
                // The dialog is dismissed before the check, so a wrong PIN still closes it. A
                // match stores the started task in view.loadTask, so the view keeps a handle to
                // the running request.
                if (pinInput.getText().toString().equals("1234")) {
                    view.loadTask = new LeagueRequestTask(view, 8).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    break;
                } else {
                    // A mismatch only shows a snackbar, with 0 as its duration argument and no
                    // action; no request is started.
                    AppDataStore appDataStore = AppDataStore.instance;
                    Context context = view.activity;
                    appDataStore.showSnackbarWithoutAction(context, context.getString(R.string.league_admin_error_change_admin), 0, false);
                    break;
                }
            default:
                LeagueAdministerView view2 = (LeagueAdministerView) owner.host;
                dialog.dismiss();
                if (pinInput.getText().toString().equals("1234")) {
                    view2.loadTask = new LeagueRequestTask(view2, 9).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    break;
                } else {
                    AppDataStore appDataStore2 = AppDataStore.instance;
                    Context context2 = view2.activity;
                    appDataStore2.showSnackbarWithoutAction(context2, context2.getString(R.string.league_admin_error_leave), 0, false);
                    break;
                }
        }
    }
}
