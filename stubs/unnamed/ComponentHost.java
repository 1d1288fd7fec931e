// Stand-in for the Firebase app object (not served; merged build name ComponentHost): the
// process's one app with its data-collection switch, handing out its components by type. The real
// app is started by a content provider before the Application runs; this one takes the process's
// Application the first time it is asked.
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ComponentHost {
    private static ComponentHost instance;

    public final Context context;
    public boolean dataCollectionEnabled = true;
    private final HashMap<Class, Object> components = new HashMap<>();

    private ComponentHost(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ComponentHost initialize(Context context) {
        if (instance == null) {
            instance = new ComponentHost(context);
        }
        return instance;
    }

    public static synchronized ComponentHost getInstance() {
        if (instance == null) {
            Context application = currentApplication();
            if (application == null) {
                throw new IllegalStateException("The default app is not initialized in this process.");
            }
            instance = new ComponentHost(application);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isEnabled() {
        return this.dataCollectionEnabled;
    }

    /**
     * The component registered for the type, made on first use.
     */
    public synchronized Object getComponent(Class type) {
        Object component = this.components.get(type);
        if (component == null) {
            component = create(type);
            this.components.put(type, component);
        }
        return component;
    }

    private Object create(Class type) {
        if (type == AppCheckRegistry.class) {
            return new AppCheckRegistry(this);
        }
        if (type == AppCheckProviderFactory.class) {
            // The provider the app installs when it installs none: it attests this process only.
            return new AppCheckProvider(this);
        }
        if (type == ConfigComponent.class) {
            return new ConfigComponent(this.context);
        }
        if (type == CrashlyticsComponent.class) {
            return new CrashlyticsComponent(this);
        }
        throw new IllegalArgumentException("No component of type " + type.getName());
    }
}
