/*
 * Maps a loaded PAGNativeAd into the mediation native ad format. It holds the load callback,
 * configuration, presenter and click handler passed to it, plus the ad and the ad callback, which
 * are set later. Its b method hands the ad's asset views to the ad for interaction tracking.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class PangleNativeAdMapper extends UnifiedNativeAdMapper {
    public final MediationAdLoadCallback loadCallback;
    /**
     * Not set by the constructor, so it must be assigned before b runs, or the register call
     * throws NullPointerException.
     */
    public PAGNativeAd nativeAd;
    public MediationNativeAdCallback adCallback;
    public final PangleInitializer adConfig;
    public final NativeAdPresenter presenter;
    public final NativeClickHandler clickHandler;

    public PangleNativeAdMapper(MediationAdLoadCallback mediationAdLoadCallback, PangleInitializer pangleInitializer, NativeAdPresenter nativeAdPresenter, NativeClickHandler nativeClickHandler) {
        this.loadCallback = mediationAdLoadCallback;
        this.adConfig = pangleInitializer;
        this.presenter = nativeAdPresenter;
        this.clickHandler = nativeClickHandler;
    }

    @Override
    public final void b(NativeAdView adView, Map map) {
        // Works on a copy, so removing keys never changes the caller's map.
        Map<String, View> assets = new HashMap<>(map);
        assets.remove("3011");
        assets.remove("3012");
        // Only the view under "3002", if present, is passed as clickable; it also stays in the
        // full view list.
        View clickableView = assets.get("3002");
        ArrayList<View> clickables = new ArrayList<>();
        if (clickableView != null) {
            clickables.add(clickableView);
        }
        // Holds every asset view left after the two removals, including the clickable one.
        ArrayList<View> views = new ArrayList<>(assets.values());
        nativeAd.registerViewForInteraction(adView, views, clickables, null, new ErrorHandler2(this, (byte) 26));
        h.setOnClickListener(new ClickDispatcher2(this, (byte) 5));
    }
}
