package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.R;

/**
 * kind 9: "resend" in the verification code dialog. The sign-in flow is run again from its start
 * on a background thread, which makes the account service send a new code; the dialog stays open
 * for it.
 */
public final class ResendListener implements View.OnClickListener {
    public final byte kind;
    public final AppDataStore store;
    public final BottomSheetActivity activity;
    public final TextInputLayout codeLayout;

    public ResendListener(AppDataStore store, BottomSheetActivity activity, TextInputLayout codeLayout, byte kind) {
        this.kind = kind;
        this.store = store;
        this.activity = activity;
        this.codeLayout = codeLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                AppUiUtils.clearError(this.codeLayout);
                view.setEnabled(false);
                // performLogin makes network calls, so it must not run on the main thread.
                new Thread(() -> {
                    String status = this.store.performLogin(this.activity, null, null);
                    this.activity.runOnUiThread(() -> {
                        view.setEnabled(true);
                        if ("verify".equals(status)) {
                            this.store.showSnackbarWithoutAction(this.activity, this.activity.getString(R.string.login_message_code_resent), -1, false);
                        } else {
                            this.store.createConnectionErrorDialog(this.activity, null);
                        }
                    });
                }).start();
        }
    }
}
