// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so its failure step has no ad to act on.
package com.inmobi.media;

public class nd {
    public static Object a(nd holder, Throwable error) {
        return kotlin.Unit.INSTANCE;
    }
}
