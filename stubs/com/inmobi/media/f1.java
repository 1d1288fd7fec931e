// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so its step has no ad to act on.
package com.inmobi.media;

public class f1 {
    public static Object a(f1 holder, c1 value) {
        return kotlin.Unit.INSTANCE;
    }
}
