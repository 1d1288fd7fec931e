// Stand-in for the activity result library's registry (merged into the original build under this
// name): maps request codes to keys and keys to callbacks, and keeps results that arrive while no
// callback listens.
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ResultRegistry {
    public final HashMap<Integer, String> requestKeys = new HashMap<>();
    public final HashMap<String, CallbackHolder> callbacks = new HashMap<>();
    public final ArrayList<String> pendingKeys = new ArrayList<>();
    public final HashMap<String, Object> pendingResults = new HashMap<>();
    public final HashSet<String> launchedKeys = new HashSet<>();

    /** Delivers the result of request requestCode; false when no key is registered for it. */
    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        String key = requestKeys.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackHolder holder = callbacks.get(key);
        if (holder != null && holder.callback != null && launchedKeys.remove(key)) {
            ((ActivityResultCallback) holder.callback).onResult(data);
        } else {
            pendingKeys.remove(key);
            pendingResults.put(key, data);
        }
        return true;
    }
}
