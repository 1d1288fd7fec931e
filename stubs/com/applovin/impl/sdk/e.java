// Stand-in for an ads SDK's internal service (not served; merged name e). Ads load nothing here;
// a report handed to it is kept as the last one seen.
package com.applovin.impl.sdk;

public class e {
    public d.a last;

    public static void l(e service, d.a value) {
        service.last = value;
    }
}
