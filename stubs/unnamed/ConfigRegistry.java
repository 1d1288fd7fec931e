// Stand-in for the remote config component (not served; merged name): the config instance of
// each namespace, made on first use.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ConfigRegistry implements ConfigProvider {
    public final Map<String, Instance> instances = new HashMap<>();

    public synchronized Instance get(String namespace) {
        Instance instance = this.instances.get(namespace);
        if (instance == null) {
            instance = new Instance(namespace, new Presenter());
            this.instances.put(namespace, instance);
        }
        return instance;
    }

    public static final class Instance {
        public final String namespace;
        public final Presenter rollouts;

        public Instance(String namespace, Presenter rollouts) {
            this.namespace = namespace;
            this.rollouts = rollouts;
        }
    }
}
