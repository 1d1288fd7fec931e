package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * Positive button of the news/chat disclaimer: stores the checkbox under key and then opens the
 * link the notice stood before, if any.
 */
public final class DisclaimerClickListener implements DialogInterface.OnClickListener {
    public final AppDataStore store;
    public final String key;
    public final CheckBox checkBox;
    public final String extra;
    public final Context context;

    public DisclaimerClickListener(AppDataStore store, String key, CheckBox checkBox, String extra, Context context) {
        this.store = store;
        this.key = key;
        this.checkBox = checkBox;
        this.extra = extra;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.store.prefs.edit().putBoolean(this.key, this.checkBox.isChecked()).apply();
        dialogInterface.dismiss();
        if (this.extra != null) {
            AppDataStore.openUrl(this.context, this.extra);
        }
    }
}
