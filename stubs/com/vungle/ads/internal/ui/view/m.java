// Stand-in for an ads SDK's ad view (not served; merged name m). Ads load nothing here; the last
// touch position handed to it is kept.
package com.vungle.ads.internal.ui.view;

public class m {
    public float lastX;
    public float lastY;

    public static void a(m view, float x, float y) {
        view.lastX = x;
        view.lastY = y;
    }
}
