package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A lazy {@link LayoutResult} that holds a set of instances from wrapped providers.
 */
public final class LazySetProvider implements LayoutResult {
  /**
   * Null if the {@link #instances} have already been computed, otherwise it holds the
   * providers that must be wrapped to construct the {@link #instances}.
   */
  public volatile Set pendingProviders;

  /**
   * Null until the first get(); after that it holds one instance per provider.
   */
  public volatile Set instances;

  /** @return an unmodifiable set of instances. */
  @Override
  public final Object get() {
    // Double-checked locking: the volatile read skips the lock once instances exist.
    if (instances == null) {
      synchronized (this) {
        if (instances == null) {
          Set<Object> filled = Collections.newSetFromMap(new ConcurrentHashMap<>());
          synchronized (this) {
            for (LayoutResult provider : (Set<LayoutResult>) pendingProviders) {
              filled.add(provider.get());
            }
            instances = filled;
            // Dropping the providers after they are used lets them be collected; get() does not
            // read them again.
            pendingProviders = null;
          }
        }
      }
    }
    // Callers get a read-only view, so they cannot add to or remove from the shared set.
    return Collections.unmodifiableSet(instances);
  }
}
