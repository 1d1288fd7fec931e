package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

/**
 * Kind 2: the banner area's subscribe offer starts removing the ads, as the remove-ads button of
 * the subscription dialog does.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public SubscribeClickListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AppDataStore.logAnalyticsEvent(null, "subscribe_banner_click");
        new ClearDataListener(activity, (byte) 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
    }
}
