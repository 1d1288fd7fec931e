// Stand-in for a library internal that the merged build names InMobiBanner: only the members the app's code uses.
package com.inmobi.ads;

import unnamed.*;

import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.ads.InMobiBanner;
public interface InMobiBanner {

    public static Object a(InMobiBanner inMobiBanner, PublisherCallbacks publisherCallbacks, boolean z) {
        return null;
    }
}
