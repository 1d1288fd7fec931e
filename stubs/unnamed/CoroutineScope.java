// Stand-in for kotlinx-coroutines' scope interface as the merged build names it: a holder of a coroutine context.
package unnamed;

public interface CoroutineScope {
    CoroutineContextElement getCoroutineContext();
}
