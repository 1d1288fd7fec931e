/*
 * Pools ByteChunk segments in an array of atomic slots chosen by thread id. Each slot holds a
 * stack of segments linked through next, and EMPTY_BUFFER stands in a slot as a lock while a
 * thread works on it. recycle pushes an unlinked, unshared segment, and take pops one or allocates
 * a new one. The head's limit records the bytes the whole stack holds, which caps each slot at
 * 65536.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool {
    public static final ByteChunk EMPTY_BUFFER = new ByteChunk(new byte[0], 0, 0, false, false);
    public static final int poolSize;
    public static final AtomicReference[] poolSlots;

    static {
        // The slot count is the highest power of two not above twice the processor count minus
        // one: 4 processors give 7 and then 4 slots, 6 give 11 and then 8, and 1 gives 1. A power
        // of two lets thread ids be masked into a slot index.
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        int highestOneBit = Integer.highestOneBit((availableProcessors << 1) - 1);
        poolSize = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        poolSlots = atomicReferenceArr;
    }

    public static final void recycle(ByteChunk segment) {
        segment.getClass();
        // Only segments not linked into a chain may be returned; a linked segment fails the
        // requirement.
        if (segment.next == null && segment.prev == null) {
            if (!(segment.shared)) {
                long currentThreadID = Thread.currentThread().getId() & (poolSize - 1);
                AtomicReference reference = poolSlots[(int) currentThreadID];
                ByteChunk lock = EMPTY_BUFFER;
                // EMPTY_BUFFER in a slot means another thread is using it
                ByteChunk oldHead = (ByteChunk) reference.getAndSet(lock);
                // If another thread holds the slot, the segment is dropped rather than waited for.
                if (oldHead != lock) {
                    int oldHeadSize;
                    if (oldHead != null) {
                        oldHeadSize = oldHead.limit;
                    } else {
                        oldHeadSize = 0;
                    }
                    // The head's limit holds the slot's running total: an empty slot makes it
                    // 8192, and after eight pushes it reaches 65536. Beyond that, further segments
                    // are dropped and the old head is put back, which also unlocks the slot.
                    if (oldHeadSize < 65536) {
                        segment.next = oldHead;
                        segment.pos = 0;
                        segment.limit = oldHeadSize + 8192;
                        reference.set(segment);
                        return;
                    }
                    reference.set(oldHead);
                }
            }
            return;
        }
        Assertions2.fail("Failed requirement.");
    }

    public static final ByteChunk take() {
        // A locked or empty slot yields a fresh chunk; an empty slot is first unlocked by
        // restoring null.
        long currentThreadID = Thread.currentThread().getId() & (poolSize - 1);
        AtomicReference reference = poolSlots[(int) currentThreadID];
        ByteChunk lock = EMPTY_BUFFER;
        ByteChunk head = (ByteChunk) reference.getAndSet(lock);
        if (head == lock) {
            return new ByteChunk();
        }
        if (head == null) {
            reference.set(null);
            return new ByteChunk();
        }
        // Unlocks the slot by storing the next segment, then clears the popped head's link and its
        // limit, which held the running total.
        reference.set(head.next);
        head.next = null;
        head.limit = 0;
        return head;
    }
}
