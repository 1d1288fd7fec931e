package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

/**
 * Kind 0: the banner area's "pro" button starts removing the ads, as the remove-ads button of the
 * subscription dialog does.
 */
public final class ProButtonClickListener implements View.OnClickListener {
    public final byte kind;

    public ProButtonClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = AppUiUtils.findActivity(view.getContext());
        if (activity instanceof BottomSheetActivity) {
            AppDataStore.logAnalyticsEvent(null, "pro_button_click");
            new ClearDataListener(activity, (byte) 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
