// Stand-in for the work library's shared network callback state (not served internal; merged name).
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NetworkConstraintState {
    public static final Object LOCK = new Object();
    public static final Map callbacks = new LinkedHashMap();
    public static ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback();
    public static Network cachedNetwork;
    public static NetworkRequest cachedRequest;
    public static boolean isRegistered;

    private NetworkConstraintState() {
    }
}
