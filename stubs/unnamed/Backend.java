// Stand-in for the billing SDK's backend as the merged build names it (Backend). No backend is reachable here: an enqueued call is kept with its callbacks and never answered.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;


public class Backend {
    public final HashMap mappingCallbacks = new HashMap();
    public Executor executor;

    public void enqueue(HashMap callbacks, BackendCall call, Executor executor, String key, CallbackPair pair, RequestDelay delay) {
        ArrayList waiting = (ArrayList) callbacks.get(key);
        if (waiting == null) {
            waiting = new ArrayList();
            callbacks.put(key, waiting);
        }
        waiting.add(pair);
    }
}
