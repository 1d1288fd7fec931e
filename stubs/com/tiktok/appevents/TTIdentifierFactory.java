// Stand-in for the event-tracking SDK's advertising-id lookup (not served): there is no
// advertising id on this device, so the lookup finds none.
package com.tiktok.appevents;

import android.content.Context;

public class TTIdentifierFactory {
    public static String a(Context context) {
        return null;
    }
}
