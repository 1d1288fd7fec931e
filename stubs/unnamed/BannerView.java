// Stand-in for an ads SDK's banner view (not served; merged name): an empty view, since ads load
// nothing here; it keeps the load listener and the ad-event callback it is given.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public final Object listener;
    public Object adEventCallback;

    public BannerView(Context context, Object listener) {
        super(context);
        this.listener = listener;
    }

    public void setAdEventCallback(Object callback) {
        this.adEventCallback = callback;
    }
}
