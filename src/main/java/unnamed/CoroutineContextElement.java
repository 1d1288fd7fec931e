/*
 * Context element contract: fold, lookup and removal by bu0 key, and merging.
 */
package unnamed;

public interface CoroutineContextElement {
    Object fold(Object initial, BiCallback operation);

    KeyProvider get(bu0 key);

    CoroutineContextElement minusKey(bu0 key);

    CoroutineContextElement plus(CoroutineContextElement context);
}
