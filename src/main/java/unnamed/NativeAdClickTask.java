/*
 * Runnable that captures a boolean, a native-ad listener and an ad so they can later be passed to
 * one of two static methods in the ad library's x2 class.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdClickTask implements Runnable {
    public final byte type;
    public final boolean flag;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    public NativeAdClickTask(boolean flag, MaxNativeAdListener maxAdListener, MaxAd maxAd, byte type) {
        this.type = type;
        this.flag = flag;
        this.listener = maxAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        byte type = this.type;
        boolean flag = this.flag;
        MaxAd maxAd = this.ad;
        MaxNativeAdListener maxAdListener = this.listener;
        // Type 0 calls C; any other type calls I. Both get the same three captured values.
        switch (type) {
            case 0:
                com.applovin.impl.x2.C(flag, maxAdListener, maxAd);
                break;
            default:
                com.applovin.impl.x2.I(flag, maxAdListener, maxAd);
                break;
        }
    }
}
