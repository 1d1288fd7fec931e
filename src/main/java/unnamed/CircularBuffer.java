/*
 * A SharedBufferFlow whose addToLast reads the newest buffered number and stores it plus a delta
 * through setValue, all under the instance lock.
 */
package unnamed;

public final class CircularBuffer extends SharedBufferFlow implements MutableValueFlow {
    public CircularBuffer(int i, int i2, BufferOverflowPolicy overflowPolicy) {
        super(i, i2, overflowPolicy);
    }

    // Adds i to the most recently buffered value
    public final void addToLast(int i) {
        synchronized (this) {
            Object[] objArr = this.buffer;
            // The newest slot is head index plus bufferSize minus one. The index is masked with
            // length-1, which works as a modulo only for power-of-two array lengths.
            setValue(((Number) objArr[(int) (this.minIndex + (int) (getHeadIndex() + this.bufferSize - this.minIndex) - 1L) & (objArr.length - 1)]).intValue() + i);
        }
    }
}
