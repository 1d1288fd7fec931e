// Stand-in for an ads SDK's internal helper (not served); ads load nothing here, so it only wraps the value it is given.
package com.applovin.impl;

public class y3 {
    public static Object d(Long value) {
        return value;
    }
}
