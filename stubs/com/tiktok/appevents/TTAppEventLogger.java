// Stand-in for the event-tracking SDK's event logger (not served): events are kept in memory and
// never sent anywhere.
package com.tiktok.appevents;

import java.util.ArrayList;

import org.json.JSONObject;

public class TTAppEventLogger {
    public final ArrayList<TTAppEvent> events = new ArrayList<>();

    /**
     * Queues one event of the given type with its properties; the other arguments are the
     * caller's context for the event and are not kept.
     */
    public static void h(TTAppEventLogger logger, TTAppEvent event, TTAppEvent.TTAppEventType type, String name, JSONObject properties, String eventId, boolean immediate) {
        synchronized (logger.events) {
            logger.events.add(event != null ? event : new TTAppEvent(type, properties));
        }
    }
}
