// Stand-in for the mobile ads SDK's mediation API (not served): the view a native ad is shown in.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    /** Inflated from a layout (the exit dialog's ad slot). */
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View headlineView;
    public View bodyView;
    public View callToActionView;
    public View iconView;
    public View priceView;
    public View starRatingView;
    public View storeView;
    public View advertiserView;
    public Object nativeAd;

    public void setHeadlineView(View view) { this.headlineView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setBodyView(View view) { this.bodyView = view; }
    public View getBodyView() { return bodyView; }
    public void setCallToActionView(View view) { this.callToActionView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setIconView(View view) { this.iconView = view; }
    public View getIconView() { return iconView; }
    public void setPriceView(View view) { this.priceView = view; }
    public View getPriceView() { return priceView; }
    public void setStarRatingView(View view) { this.starRatingView = view; }
    public View getStarRatingView() { return starRatingView; }
    public void setStoreView(View view) { this.storeView = view; }
    public View getStoreView() { return storeView; }
    public void setAdvertiserView(View view) { this.advertiserView = view; }
    public View getAdvertiserView() { return advertiserView; }

    /** Binds the ad to this view; the media view shows its main image or video. */
    public void registerNativeAd(Object nativeAd, MediaView mediaView) { this.nativeAd = nativeAd; }
}
