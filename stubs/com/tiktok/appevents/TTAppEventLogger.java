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

    /** Hands a deferred deep link to its callback; none is ever found here (merged build name g). */
    public static void g(DeeplinkCallbackWrapper wrapper) {
        wrapper.deliver(null);
    }

    // Events logged without a logger of their own (name, the event object and its properties); kept
    // in memory like the rest.
    public static final ArrayList<Object[]> loggedEvents = new ArrayList<>();

    public static void f(String name, JSONObject event, JSONObject properties) {
        synchronized (loggedEvents) {
            loggedEvents.add(new Object[]{name, event, properties});
        }
    }
}
