// Stand-in for a library internal that the merged build names ExecutorConfig: only the members the app's code uses.
package unnamed;

import java.util.Date;
public class ExecutorConfig {
    // Messaging token: the installations client, and the token request. No token service can be
    // reached here, so a request fails as it would without a network.
    public Object installations;

    public com.google.android.gms.tasks.Task requestToken() {
        return com.google.android.gms.tasks.Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }
    public Object provider;
    public Object executor;
    public SessionManager2 appHolder;
    public Object lock;
    public Object siteConfig;
    public Object clients;

    public void updateTimestamp(Object obj, Date date) {
    }

    public void updateTimestamp(ConsentEvent consentEvent, Date date) {
    }

    public static Object get() {
        return null;
    }

    /** The callbacks told of the next run. */
    public final java.util.ArrayList<ErrorCallback> registered = new java.util.ArrayList<>();

    public void register(ErrorCallback callback) {
        registered.add(callback);
    }

    /**
     * Runs the configuration read from an asset for request index; the callback is told of a
     * failure (nothing here can run it, so every run fails).
     */
    public void execute(ErrorCallback callback, int index, String text) {
        registered.remove(callback);
        callback.onError(new BaseException("no executor for request " + index, 0));
    }
}
