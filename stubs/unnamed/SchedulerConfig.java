// Stand-in for a library internal that the merged build names SchedulerConfig: only the members the app's code uses.
package unnamed;

import java.util.HashMap;
public class SchedulerConfig {
    public Utils utils;
    public HashMap hashMap;

    public SchedulerConfig(Utils utils, HashMap hashMap) {
        this.utils = utils;
        this.hashMap = hashMap;
    }
}
