/*
 * Shared singleton plus a static weak-keyed map whose entries drop once their keys are collected.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ObjectRegistry {
    public static final ObjectRegistry INSTANCE = new ObjectRegistry();
    public static final WeakHashMap registry = new WeakHashMap();
}
