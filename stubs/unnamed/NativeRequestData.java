// Stand-in for the mobile ads SDK (not served): a native ad request.
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NativeRequestData {
    public final String adUnitId;
    public final Set keywords;
    public final String contentUrl;
    public final Map customTargeting;
    public final Bundle extras;
    public final Set neighboringUrls;
    public final Set categoryExclusions;
    public final Map networkExtras;
    public final String requestAgent;
    public final List nativeAdTypes;
    public final List customFormatIds;
    public final boolean disableImageDownloading;
    public final AspectRatioHint mediaAspectRatio;
    public final ChoicesPlacement adChoicesPlacement;
    public final MediaOptions mediaOptions;
    public final BannerSize adSize;
    public final boolean customClickGesture;
    public final boolean multipleImages;
    public final String placementId;
    public final List adSizes;
    public final boolean manualImpressions;
    public final boolean customMuteThis;

    public NativeRequestData(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras,
                             Set neighboringUrls, Set categoryExclusions, Map networkExtras, String requestAgent,
                             List nativeAdTypes, List customFormatIds, boolean disableImageDownloading,
                             AspectRatioHint mediaAspectRatio, ChoicesPlacement adChoicesPlacement, MediaOptions mediaOptions,
                             BannerSize adSize, boolean customClickGesture, boolean multipleImages, String placementId,
                             List adSizes, boolean manualImpressions, boolean customMuteThis) {
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.contentUrl = contentUrl;
        this.customTargeting = customTargeting;
        this.extras = extras;
        this.neighboringUrls = neighboringUrls;
        this.categoryExclusions = categoryExclusions;
        this.networkExtras = networkExtras;
        this.requestAgent = requestAgent;
        this.nativeAdTypes = nativeAdTypes;
        this.customFormatIds = customFormatIds;
        this.disableImageDownloading = disableImageDownloading;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
        this.mediaOptions = mediaOptions;
        this.adSize = adSize;
        this.customClickGesture = customClickGesture;
        this.multipleImages = multipleImages;
        this.placementId = placementId;
        this.adSizes = adSizes;
        this.manualImpressions = manualImpressions;
        this.customMuteThis = customMuteThis;
    }
}
