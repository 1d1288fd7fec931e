// Stand-in for a library internal that the merged build names AppLovinAdLoadListener (not served): only what TaskRunnable2 uses.
package com.applovin.sdk;

public class AppLovinAdLoadListener {
}
