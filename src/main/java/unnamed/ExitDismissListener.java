package unnamed;

import android.content.DialogInterface;

import com.melvaria.ffm2.ActivityMain;

/**
 * Runs when the exit dialog closes; kind picks what happens.
 */
public final class ExitDismissListener implements DialogInterface.OnDismissListener {
    public final byte kind;
    public final AdManager ads;
    public final ActivityMain activity;

    public ExitDismissListener(AdManager ads, ActivityMain activity, byte kind) {
        this.kind = kind;
        this.ads = ads;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // The shown ad was used up, so the next exit dialog gets a fresh one if it loads.
                if (this.ads.nativeAd == null && !this.activity.isFinishing()) {
                    this.ads.setupBanner(this.activity);
                }
                return;
            default:
                return;
        }
    }
}
