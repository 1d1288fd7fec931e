// Stand-in for the analytics SDK's deferred deep link callback holder (not served): the link
// found for the install, which here is never one.
package com.tiktok.appevents;

public class DeeplinkCallbackWrapper {
    public String deeplink;
    public boolean delivered;

    public void deliver(String deeplink) {
        this.deeplink = deeplink;
        this.delivered = true;
    }
}
