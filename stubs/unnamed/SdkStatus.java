// Stand-in for the mobile ads SDK (not served): the state of the SDK's start and the listeners waiting on the purchases state it reports.
package unnamed;

import java.util.ArrayList;

public final class SdkStatus {
    public volatile boolean initialized;
    public final ArrayList<EventListener3> listeners = new ArrayList<>();

    /** The listener hears the purchases state when it is known. */
    public synchronized void addListener(EventListener3 listener) {
        listeners.add(listener);
    }
}
