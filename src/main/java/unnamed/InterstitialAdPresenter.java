/*
 * showAd rejects a null context through getClass() and passes the label interstitialAd to bl2.u0.
 */
package unnamed;

import android.content.Context;

public final class InterstitialAdPresenter implements InterstitialAdCallback {
    @Override
    public final void showAd(Context context) {
        context.getClass();
        bl2.u0("interstitialAd");
        throw null;
    }
}
