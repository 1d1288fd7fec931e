// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so its failure step has no ad to act on.
package com.inmobi.media;

public class fp {
    public static Object a(fp holder, String placement, unnamed.Deferred2 pending, Throwable error) {
        return kotlin.Unit.INSTANCE;
    }
}
