// Stand-in for WorkManager's Data as the merged build names it (OutputData): key-value output of a work item.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;


public class OutputData {
    public static final OutputData EMPTY = new OutputData(Collections.emptyMap());
    public final Map values;

    public OutputData(Map values) {
        this.values = new LinkedHashMap(values);
    }
}
