// Stand-in for a library internal that the merged build names SessionManager2: only the members the app's code uses.
package unnamed;

public class SessionManager2 {
    public AppOptions options;
    public Object application;

    public void checkNotDeleted() {
    }

    public void ensureOpen() {
    }

    // The Firebase app under this merged name too: the same app as ComponentHost.
    public static SessionManager2 initialize(android.content.Context context) {
        ComponentHost.initialize(context);
        return getInstance();
    }

    private static SessionManager2 instance;

    public static synchronized SessionManager2 getInstance() {
        if (instance == null) {
            instance = new SessionManager2();
            instance.application = ComponentHost.getInstance().context;
        }
        return instance;
    }

    public Object get(Class type) {
        return ComponentHost.getInstance().getComponent(type);
    }
}
