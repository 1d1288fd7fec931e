// Stand-in for an ads SDK's core object (not served; merged name l).
package com.applovin.impl.sdk;

public class l {
}
