// Stand-in for a library internal that the merged build names AppLovinAd: only the members the app's code uses.
package com.applovin.sdk;

import unnamed.*;

public interface AppLovinAd {
}
