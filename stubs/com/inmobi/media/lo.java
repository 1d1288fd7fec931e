// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so its step has no ad to act on.
package com.inmobi.media;

public class lo {
    public static Object a(lo holder, ze value) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object a(d70 holder, lo value, int index) {
        return kotlin.Unit.INSTANCE;
    }
}
