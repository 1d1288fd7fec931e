// Stand-in for an ads SDK's internal image loader step (not served). Ads load nothing here.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;

public final class i {
    private i() {
    }

    /** Hands a decoded image to its cache entry. */
    public static void a(j entry, Bitmap bitmap, int state) {
        entry.bitmap = bitmap;
        entry.state = state;
    }
}
