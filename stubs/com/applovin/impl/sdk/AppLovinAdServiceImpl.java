// Stand-in for a library internal that the merged build names AppLovinAdServiceImpl (not served): only what TaskRunnable2 uses.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
}
