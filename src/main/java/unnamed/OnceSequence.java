/*
 * Wraps a Sequence so that it can be iterated only once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence {
    public final AtomicReference sequence;

    public OnceSequence(Sequence sequence) {
        this.sequence = new AtomicReference(sequence);
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        // getAndSet clears the reference in one atomic step, so even with concurrent calls only
        // one caller gets the iterator.
        Sequence responseData = (Sequence) this.sequence.getAndSet(null);
        if (responseData != null) {
            return responseData.iterator();
        }
        // The return below runs only if this call comes back.
        Assertions2.fail("This sequence can be consumed only once.");
        return null;
    }
}
