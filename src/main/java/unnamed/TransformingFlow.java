/*
 * Lazy flow that, on each collect, wraps the downstream collector in a TransformingCollector built
 * from the stored transform and context, then collects the source into that wrapper.
 */
package unnamed;

public final class TransformingFlow implements av1 {
    public final av1 source;
    public final Flow2 transform;
    public final Collector2 context;

    public TransformingFlow(av1 source, Flow2 transform, Collector2 context) {
        this.source = source;
        this.transform = transform;
        this.context = context;
    }

    @Override
    public final Object collect(cv1 collector, jt0 continuation) {
        TransformingCollector transformingCollector = new TransformingCollector(collector, this.transform, this.context);
        Object result = this.source.collect(transformingCollector, continuation);
        // The COROUTINE_SUSPENDED marker is passed through so the caller suspends; any other
        // result is replaced by vi5.a.
        return result == ou0.COROUTINE_SUSPENDED ? result : vi5.a;
    }
}
