/*
 * Passes a completed get to its listener only while the get is still the outstanding request for
 * its id.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestCompleteCallback implements AppCheckListener {
    public final AppCheckManager manager;
    public final Long requestId;
    public final RequestCallback2 callback;

    public RequestCompleteCallback(AppCheckManager appCheckManager, Long id, RequestCallback2 requestCallback2) {
        this.manager = appCheckManager;
        this.requestId = id;
        this.callback = requestCallback2;
    }

    @Override
    public final void onComplete(Map map) {
        AppCheckManager appCheckManager = this.manager;
        Logger3 logger = appCheckManager.logger;
        ConcurrentHashMap outstandingGets = appCheckManager.outstandingGets;
        Long id = this.requestId;
        // The identity check ignores a callback that was replaced or removed in outstandingGets
        // for this id. Removing the entry before notifying the listener means a later completion
        // for the same id finds nothing and only logs at debug level.
        boolean isCurrent = outstandingGets.get(id) == this.callback;
        RequestCallback2 requestCallback2 = this.callback;
        if (isCurrent) {
            outstandingGets.remove(id);
            requestCallback2.listener.onComplete(map);
        } else if (logger.isDebugEnabled()) {
            logger.debug(null, "Ignoring on complete for get " + id + " because it was removed already.");
        }
    }
}
