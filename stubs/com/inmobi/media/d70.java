// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so its step has no ad to act on.
package com.inmobi.media;

public class d70 {
    public static Object a(d70 holder, boolean flag) {
        return kotlin.Unit.INSTANCE;
    }
}
