// Stand-in for an ads SDK's embedded browser (not served; merged name n): a browser session bound
// to its callback. Nothing is loaded in it.
package com.vungle.ads.internal.embeddedbrowser;

import unnamed.BrowserCallback;

public final class n {
    public final BrowserCallback callback;

    private n(BrowserCallback callback) {
        this.callback = callback;
    }

    public static n a(BrowserCallback callback) {
        return new n(callback);
    }
}
