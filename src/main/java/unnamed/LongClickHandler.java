package unnamed;

import android.content.Context;
import android.view.View;

/**
 * kind 3: a long press on "report issue" in the connection error dialog copies the last error's
 * name and message, so it can be pasted into a report by hand.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final byte kind;
    public final AppDataStore store;
    public final Context context;

    public LongClickHandler(AppDataStore store, Context context, byte kind) {
        this.kind = kind;
        this.store = store;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            default:
                Exception error = this.store.lastError;
                // Without an error there is nothing to copy, and the press is left to others.
                if (error == null) {
                    return false;
                }
                AppUiUtils.copyToClipboard(this.context, "error", AppDataStore.getErrorMessage(error));
                return true;
        }
    }
}
