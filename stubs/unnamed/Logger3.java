// Stand-in for a library internal that the merged build names Logger3: only the members the app's code uses.
package unnamed;

import java.util.Map;
import java.util.List;
public class Logger3 {
    public DiagnosticsTracker diagnostics;
    public Object store;
    public Object cache;

    public void R(String str, Map map, List list) {
    }

    public java.util.HashMap attributesByUser = new java.util.HashMap();

    // Keeps the subscriber attributes set for a user; the stand-in sends them nowhere.
    public void setAttributes(String appUserId, Map attributes) {
        this.attributesByUser.put(appUserId, new java.util.HashMap(attributes));
    }
}
