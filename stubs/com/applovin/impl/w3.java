// Stand-in for an ads SDK's internal holder (not served) whose nested callback b maps one value.
package com.applovin.impl;

public class w3 {
    public interface b {
        Object a(Object obj);
    }
}
