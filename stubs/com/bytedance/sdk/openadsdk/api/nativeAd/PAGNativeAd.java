// Stand-in for the second ad network's SDK (not served): a loaded native ad. No ad loads here, so none is ever made.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface PAGNativeAd {
    void registerViewForInteraction(ViewGroup container, List<View> views, List<View> clickableViews, View dislikeView,
                                    PAGNativeAdInteractionListener listener);

    /** Opens the ad network's privacy page for this ad. */
    void showPrivacyActivity();
}
