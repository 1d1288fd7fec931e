/*
 * A Flow that can build a further Flow from a context element, an index and a coroutine context.
 */
package unnamed;

public interface ExtractorProvider extends Flow {
  Flow create(CoroutineContextElement coroutineContextElement, int index, CoroutineContext coroutineContext);
}
