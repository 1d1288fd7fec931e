// Stand-in for an ads SDK's internal XML reader step (not served). Ads load nothing here, so no ad markup is ever read.
package com.inmobi.media;

import org.xmlpull.v1.XmlPullParser;

public class rh0 {
    public static Object a(XmlPullParser parser, boolean flag, rh0 reader) {
        return kotlin.Unit.INSTANCE;
    }
}
