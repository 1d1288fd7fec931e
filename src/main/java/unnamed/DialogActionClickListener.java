package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * kind 3: "yes" in the switch-account dialog makes the chosen account the active one.
 */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Activity activity;
    public final UserSettings account;

    public DialogActionClickListener(Activity activity, UserSettings account, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            default:
                dialogInterface.dismiss();
                AppDataStore.switchAccount(this.activity, this.account);
        }
    }
}
