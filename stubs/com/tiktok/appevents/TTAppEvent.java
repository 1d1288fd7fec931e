// Stand-in for the event-tracking SDK's app event (not served): an event type and its properties.
package com.tiktok.appevents;

import org.json.JSONObject;

public class TTAppEvent {
    public enum TTAppEventType {
        track,
        identify
    }

    public final TTAppEventType type;
    public final JSONObject properties;

    public TTAppEvent(TTAppEventType type, JSONObject properties) {
        this.type = type;
        this.properties = properties;
    }
}
