/*
 * A click opens the stored url with the stored context through AppDataStore.openUrl.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * kind 1: a scout risk note with a link opens it.
 */
public final class UrlClickListener implements View.OnClickListener {
    public final byte kind;
    public final Context context;
    public final String url;

    public UrlClickListener(Context context, String url, byte kind) {
        this.kind = kind;
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so the kind does not change what a click does.
        switch (this.kind) {
            default:
                AppDataStore.openUrl(this.context, this.url);
        }
    }
}
