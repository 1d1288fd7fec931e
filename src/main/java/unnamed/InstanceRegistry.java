package unnamed;

import java.util.LinkedHashSet;

public abstract class InstanceRegistry {
    /**
     * Shared and unsynchronized. It keeps insertion order and holds each object once.
     */
    public static final LinkedHashSet<Object> instances = new LinkedHashSet<>();

    /**
     * The registry's instance for the key in the given variant type.
     */
    public abstract Object get(InstanceKey key, Class variantType);
}
