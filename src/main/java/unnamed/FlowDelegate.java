/*
 * Acts as a fusible flow around an upstream: collect passes the collector straight to the
 * upstream, and create hands this object with the requested context, capacity and overflow policy
 * to FlowUtils.fuse.
 */
package unnamed;

public final class FlowDelegate implements SharedSource, FlowSource, ExtractorProvider {

   public final Upstream upstream;

   public FlowDelegate(Upstream upstream) {
      this.upstream = upstream;
   }

   @Override
   public final FlowSource create(CoroutineContextElement context, int capacity, BufferPolicy onBufferOverflow) {
      return FlowUtils.fuse(this, context, capacity, onBufferOverflow);
   }

   @Override
   public final Object collect(FlowSink collector, Continuation2 continuation2) {
      return upstream.collect(collector, continuation2);
   }
}
