// Stand-in for kotlinx-coroutines' buffer-overflow strategy as the merged build names it (CoroutineContext).
package unnamed;

public enum CoroutineContext {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
