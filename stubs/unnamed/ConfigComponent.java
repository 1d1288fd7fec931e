// Stand-in for Remote Config's component of the Firebase app (not served; merged build name
// ConfigComponent): one config per namespace.
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ConfigComponent {
    public final Context context;
    private final HashMap<String, RemoteConfig> configs = new HashMap<>();

    public ConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig get(String namespace) {
        RemoteConfig config = this.configs.get(namespace);
        if (config == null) {
            config = new RemoteConfig(this.context);
            this.configs.put(namespace, config);
        }
        return config;
    }
}
