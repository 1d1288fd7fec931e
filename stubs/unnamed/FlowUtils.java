// Stand-in for kotlinx-coroutines' flow fusion helper as the merged build names it (FlowUtils). This stand-in has no channels: a fused flow collects its source directly, in the collector's context, unbuffered.
package unnamed;

public final class FlowUtils {
    private FlowUtils() {
    }

    public static Flow fuse(ExtractorProvider source, CoroutineContextElement context, int capacity, CoroutineContext onBufferOverflow) {
        return source;
    }
}
