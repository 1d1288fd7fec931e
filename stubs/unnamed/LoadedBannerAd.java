// Stand-in for the mobile ads SDK (not served): a loaded banner ad and its view.
package unnamed;

import android.view.View;

public interface LoadedBannerAd extends LoadedAd {
    View getView();
}
