// Stand-in for an ads SDK's native ad holder (not served; ads load nothing here): a callback
// hands it the native ad, which it keeps with the flag that came along.
package com.inmobi.media;

import com.inmobi.ads.InMobiNative;

public class vt {
    public InMobiNative ad;
    public boolean flag;

    public static Object a(boolean flag, vt holder, InMobiNative ad) {
        holder.flag = flag;
        holder.ad = ad;
        return holder;
    }

    // A loaded native ad with its meta info; ads load nothing here, so this only keeps the ad.
    public static Object a(vt holder, qw listener, com.inmobi.ads.AdMetaInfo info, InMobiNative ad) {
        holder.ad = ad;
        return kotlin.Unit.INSTANCE;
    }
}
