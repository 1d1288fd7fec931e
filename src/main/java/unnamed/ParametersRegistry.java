/*
 * Holds one shared map from names to parameter objects; the first object registered under a name
 * wins, an equal object may be registered again, and both methods lock on the same instance.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public final class ParametersRegistry {
    public static final ParametersRegistry instance = new ParametersRegistry();
    public final HashMap parameters = new HashMap();

    public final synchronized void register(String str, ParametersObject parametersObject) throws GeneralSecurityException {
        HashMap hashMap = this.parameters;
        // An equal object under an existing name returns quietly; a different one throws
        // GeneralSecurityException and leaves the map unchanged.
        if (hashMap.containsKey(str)) {
            if (!((ParametersObject) hashMap.get(str)).equals(parametersObject)) {
                StringBuilder sb = new StringBuilder("Parameters object with name ");
                sb.append(str);
                sb.append(" already exists (");
                sb.append(this.parameters.get(str));
                sb.append("), cannot insert ");
                sb.append(parametersObject);
                throw new GeneralSecurityException(sb.toString());
            }
            return;
        }
        this.parameters.put(str, parametersObject);
    }

    /**
     * Entries are registered one at a time, so a conflict partway through throws after the earlier
     * entries are already stored.
     */
    public final synchronized void registerAll(Map map) throws GeneralSecurityException {
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            register((String) entry.getKey(), (ParametersObject) entry.getValue());
        }
    }
}
