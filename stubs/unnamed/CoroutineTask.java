// Stand-in for a coroutine job of kotlinx-coroutines as the merged build names it (CoroutineTask).
package unnamed;

public abstract class CoroutineTask extends Deferred2 {
}
