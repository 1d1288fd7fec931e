// Stand-in for an ads SDK's embedded-browser client callback (not served; merged name j).
package com.vungle.ads.internal.embeddedbrowser;

import unnamed.BrowserCallback;

public class j implements BrowserCallback {
}
