// Stand-in for an ads SDK's internal image cache entry (not served). Ads load nothing here.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;

public class j {
    public Bitmap bitmap;
    public int state;
}
