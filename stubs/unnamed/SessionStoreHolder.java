// Stand-in for Firebase Sessions' data store holder as the merged build names it (SessionStoreHolder): the stored values by key.
package unnamed;

import java.util.Map;


public class SessionStoreHolder {
    public final Map store;

    public SessionStoreHolder(Map store) {
        this.store = store;
    }
}
