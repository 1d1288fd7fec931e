// Stand-in for an internal ad-view state holder of an ads SDK (not served). Ads load nothing here, so its steps have no ad to act on and only return.
package com.inmobi.media;

public class cp {
    public static void a(cp holder) {
    }

    public static void b(cp holder) {
    }

    public static void c(cp holder) {
    }

    public static Object a(cp holder, dy value) {
        return kotlin.Unit.INSTANCE;
    }
}
