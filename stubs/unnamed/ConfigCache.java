// Stand-in for Firebase Remote Config's cached container as the merged build names it (ConfigCache).
package unnamed;

import com.google.android.gms.tasks.Task;


public class ConfigCache {
    public Task cachedContainerTask;
}
