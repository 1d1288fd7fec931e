/*
 * Runnable that hands its stored display listener and ad to one of two static methods of
 * com.applovin.impl.x2 when run. A type of 0 goes to w, and every other value goes to x. The
 * fields are fixed at construction, so each run makes the same call.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayNotifier implements Runnable
{
    public final byte type;
    public final AppLovinAdDisplayListener listener;
    public final AppLovinAd ad;

    public AdDisplayNotifier(AppLovinAdDisplayListener listener, AppLovinAd ad, byte type)
    {
        this.type = type;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run()
    {
        switch (type) {
            case 0:
                com.applovin.impl.x2.w(listener, ad);
                break;
            default:
                com.applovin.impl.x2.x(listener, ad);
                break;
        }
    }
}
