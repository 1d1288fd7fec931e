// Stand-in for the ad mediation SDK's event service (a library internal, not served): events are
// kept in memory and never sent.
package com.applovin.impl.sdk;

import java.util.ArrayList;
import java.util.Map;

public class EventServiceImpl {
    public final ArrayList<String> events = new ArrayList<>();

    public static void f(EventServiceImpl service, String eventName, Map parameters, boolean internal) {
        synchronized (service.events) {
            service.events.add(eventName);
        }
    }

    // A postback with its three parameter maps; ads load nothing here, so nothing is sent.
    public static void g(EventServiceImpl service, String eventType, Map postbackParameters, Map secondParameters, Map thirdParameters) {
    }
}
