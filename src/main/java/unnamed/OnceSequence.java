package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a sequence so it can be iterated only once.
 */
public final class OnceSequence implements ResponseData {
    public final AtomicReference sequence;

    public OnceSequence(ResponseData sequence) {
        this.sequence = new AtomicReference(sequence);
    }

    @Override // unnamed.ResponseData
    public final Iterator iterator() {
        // getAndSet(null) lets only the first call, even across threads, get the wrapped sequence.
        // Every later call fails.
        ResponseData responseData = (ResponseData) this.sequence.getAndSet(null);
        if (responseData != null) {
            return responseData.iterator();
        }
        Assertions2.fail("This sequence can be consumed only once.");
        return null;
    }
}
