// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so its step has no ad to act on.
package com.inmobi.media;

public class p6 {
    public static Object a(p6 holder, d70 state, int index) {
        return kotlin.Unit.INSTANCE;
    }
}
