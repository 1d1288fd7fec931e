// Stand-in for an ads SDK's full-screen ad activity part (not served; merged name l). Ads load
// nothing here; window insets pass through unchanged.
package com.vungle.ads.internal.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class l {
    public static WindowInsetsCompat a(l owner, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
