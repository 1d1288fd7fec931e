// Stand-in for the remote config client's fetch handler (not served; merged name): the config
// store it writes to and its executor. No remote config backend can be reached here, so a fetch
// from the backend fails and the app keeps its default values.
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

public class FetchHandler {
    public final Object configStore;
    public final Executor executor;

    public FetchHandler(Object configStore, Executor executor) {
        this.configStore = configStore;
        this.executor = executor;
    }

    public FetchResponse fetchFromBackend(String installationId, String installationToken, Date fetchTime, HashMap customVariables) throws RemoteConfigException {
        throw new RemoteConfigException("The remote config backend is not reachable.");
    }
}
