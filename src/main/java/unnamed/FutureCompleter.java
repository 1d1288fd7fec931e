/*
 * A task that settles a pending future from a source value, but only if nothing else has settled
 * it first.
 */
package unnamed;

public final class FutureCompleter implements Runnable {
    public final BaseStream future;

    public final Card source;

    public FutureCompleter(BaseStream future, Card source) {
        this.future = future;
        this.source = source;
    }

    @Override
    public final void run() {
        // Only completes the future if this completer is still its pending value.
        if (this.future.value == this) {
            Object resolved = BaseStream.resolveValue(this.source);
            // The compare-and-set swaps this completer for the resolved value. If another thread
            // already changed the value, the swap fails and completion is skipped.
            if (BaseStream.helper.compareAndSetValue(this.future, this, resolved)) {
                BaseStream.complete(this.future, false);
            }

        }
    }
}
