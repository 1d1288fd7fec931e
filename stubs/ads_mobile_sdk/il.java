// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). il: the load block of a full-screen ad: kind 0 tells an app open ad's callback, kind 1 an interstitial's listener.
package ads_mobile_sdk;

import unnamed.AdLoadCallback;
import unnamed.AdLoadError;
import unnamed.InterstitialAdListener;
import unnamed.LoadBlock;

public final class il implements LoadBlock {
    public final Object request;
    public final Object listener;
    public final Object extra;
    public final byte kind;

    public il(Object request, Object listener, Object extra, byte kind) {
        this.request = request;
        this.listener = listener;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onLoadFailed(AdLoadError error) {
        if (kind == 1) {
            ((InterstitialAdListener) listener).handleLoadFailure(error);
        } else {
            ((AdLoadCallback) listener).onAdFailedToLoad(error);
        }
    }
}
