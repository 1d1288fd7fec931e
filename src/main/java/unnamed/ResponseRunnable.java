// Runs on the main thread with a sign-in service answer, switching on its kind byte. Kind 1: the
// answer to "send the code again" on the registration screen: a snackbar tells the user whether a
// new code is on its way.
package unnamed;

import android.app.Activity;

import com.melvaria.ffm2.R;

public class ResponseRunnable implements Runnable {
    public final retrofit2.Response response;
    public final Activity activity;
    public final byte kind;

    public ResponseRunnable(retrofit2.Response response, Activity activity, byte kind) {
        this.response = response;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default: {
                boolean sent = this.response != null && this.response.isSuccessful();
                AppDataStore.instance.showSnackbarWithoutAction(this.activity,
                        this.activity.getString(sent ? R.string.login_message_code_resent : R.string.common_error_generic),
                        -1, !sent);
                return;
            }
        }
    }
}
