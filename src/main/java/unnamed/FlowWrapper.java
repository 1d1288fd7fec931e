/*
 * Exposes an upstream MutableStateStream as a Flow by passing collect straight through to it.
 */
package unnamed;

public final class FlowWrapper implements StateStream, Flow, ExtractorProvider
{
    public final MutableStateStream upstream;

    public FlowWrapper(final MutableStateStream upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Flow create(final CoroutineContextElement coroutineContextElement, final int n, final CoroutineContext coroutineContext) {
        // For a capacity of 0, 1 or -2 combined with DROP_OLDEST, the same wrapper is returned;
        // any other combination goes to FlowUtils.fuse.
        if (((n >= 0 && n < 2) || n == -2) && coroutineContext == CoroutineContext.DROP_OLDEST) {
            return this;
        }
        return FlowUtils.fuse(this, coroutineContextElement, n, coroutineContext);
    }

    @Override
    public final Object collect(final Collector collector, final Continuation2 continuation2) {
        this.upstream.collect(collector, continuation2);
        // Reports COROUTINE_SUSPENDED once upstream.collect returns, whatever that call returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
