// Stand-in for Firebase Remote Config's fetch handler as the merged build names it (ConfigFetchHandler). The stand-in has no server: a fetch finds nothing new and the defaults stay in force.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;


import java.util.HashMap;

public class ConfigFetchHandler {
    public final ConfigMetadata metadata;

    public ConfigFetchHandler(ConfigMetadata metadata) {
        this.metadata = metadata;
    }

    public Task fetchWithExpiration(Task previous, long minimumFetchIntervalSeconds, HashMap customHeaders) {
        return Tasks.forResult(null);
    }
}
