// Stand-in for an ads SDK's internal listener holder (not served; merged name d). Ads load
// nothing here, so nothing is ever reported through it.
package com.applovin.impl.sdk;

public class d {
    public static class a {
    }

    public interface b {
        void a(a value);
    }
}
