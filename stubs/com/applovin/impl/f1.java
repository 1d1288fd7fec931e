// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so its skip-label layout step has no ad to act on.
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import unnamed.LayoutChangeCallback;

public class f1 {
    public static void o(f1 ad, View adView, FrameLayout skipLabel, ViewTreeObserver viewTreeObserver, LayoutChangeCallback listener) {
    }
}
