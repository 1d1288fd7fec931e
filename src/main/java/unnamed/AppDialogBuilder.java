package unnamed;

import android.content.Context;

/**
 * Makes the app's dialogs. The dialog comes back unshown, so callers set title, message and
 * buttons first and then pass it to AppDataStore.showDialog.
 */
public final class AppDialogBuilder {
    public final Context context;

    public AppDialogBuilder(Context context) {
        this.context = context;
    }

    public final AppDialog create() {
        return new AppDialog(this.context);
    }
}
