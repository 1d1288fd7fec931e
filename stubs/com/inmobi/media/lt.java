// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so its step has no ad to act on.
package com.inmobi.media;

public class lt {
    public static Object a(int[] holder, b8 value) {
        return kotlin.Unit.INSTANCE;
    }
}
