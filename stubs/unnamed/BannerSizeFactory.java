// Stand-in for the mobile ads SDK (not served): the size of an anchored banner for a screen width.
package unnamed;

import android.app.Activity;

public final class BannerSizeFactory {

    /** The standard anchored banner: 50 dp high, 90 dp on screens 728 dp wide or more. */
    public static BannerSize anchoredSize(Activity activity, int widthDp, int kind) {
        return new BannerSize(widthDp, widthDp >= 728 ? 90 : 50);
    }

    /** The large anchored banner: about a sixth of the screen height, 50 to 150 dp. */
    public static BannerSize largeAnchoredSize(Activity activity, int widthDp, int kind) {
        float density = activity.getResources().getDisplayMetrics().density;
        int heightDp = (int) (activity.getResources().getDisplayMetrics().heightPixels / density / 6);
        return new BannerSize(widthDp, Math.max(50, Math.min(150, heightDp)));
    }
}
