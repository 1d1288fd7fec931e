// Stand-in for a library internal that the merged build names Collector2 (not served): only what CoroutineContinuation, MultiCallbackDispatcher, SuspendTask, TransformingFlow use.
package unnamed;

public class Collector2 {
    public Object arg0;

    public Collector2(Object arg0) {
        this.arg0 = arg0;
    }
}
