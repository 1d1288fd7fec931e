// Stand-in for a library internal that the merged build names InMobiBanner: only the members the app's code uses.
package com.inmobi.ads;

import unnamed.*;

import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.ads.InMobiBanner;
public interface InMobiBanner {

    // Ads load nothing here, so a banner has no publisher callbacks to run.
    public static Object a(InMobiBanner inMobiBanner, PublisherCallbacks publisherCallbacks, boolean z) {
        return kotlin.Unit.INSTANCE;
    }

    // Ads load nothing here, so a banner given a server response has nothing to show.
    public static Object a(InMobiBanner inMobiBanner, byte[] response) {
        return kotlin.Unit.INSTANCE;
    }
}
