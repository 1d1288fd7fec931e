package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Kind 0: the consent dialog's purchase button starts removing the ads, as the remove-ads button
 * of the subscription dialog does.
 */
public final class PurchaseClickHandler implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public PurchaseClickHandler(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new ClearDataListener(activity, (byte) 0).onClick(dialog, which);
    }
}
