// Stand-in for library internals that the merged build names Logger3: the data transport's logger of
// transport contexts, the billing SDK's subscriber attributes, and the messaging client's queue of
// pending topic operations with the preferences it is saved to.
package unnamed;

import java.util.Map;
import java.util.List;
public class Logger3 {
    // Data transport: transport contexts logged with their attempt number and whether forced.
    public final java.util.List<at> loggedContexts = new java.util.ArrayList<>();

    public void log(at transportContext, int attempt, boolean force) {
        loggedContexts.add(transportContext);
    }
    public DiagnosticsTracker diagnostics;
    public Object store;
    public ProductCache cache = new ProductCache();

    public void R(String str, Map map, List list) {
    }

    public java.util.HashMap attributesByUser = new java.util.HashMap();

    // Topic operations ("S!topic" / "U!topic") waiting to be sent, and where the queue is saved.
    public final java.util.ArrayDeque<String> queue = new java.util.ArrayDeque<>();
    public android.content.SharedPreferences preferences;

    // Keeps the subscriber attributes set for a user; the stand-in sends them nowhere.
    public void setAttributes(String appUserId, Map attributes) {
        this.attributesByUser.put(appUserId, new java.util.HashMap(attributes));
    }
}
