// Stand-in for a library internal that the merged build names MaxAdViewImpl (not served): only what TaskRunnable2 uses.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
}
