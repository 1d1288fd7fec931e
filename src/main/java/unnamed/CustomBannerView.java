package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The banner slot served by the ads SDK (banner mode 2). It holds the loaded banner's view, or
 * nothing while no banner has loaded.
 */
public final class CustomBannerView extends FrameLayout {

    public CustomBannerView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void showBanner(View banner) {
        removeAllViews();
        if (banner.getParent() instanceof FrameLayout) {
            ((FrameLayout) banner.getParent()).removeView(banner);
        }
        addView(banner, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER | Gravity.BOTTOM));
    }
}
