/*
 * Holds one decoder input sample: a main data buffer, optional supplemental data, crypto info, a
 * key-wait flag and a timestamp. Writers call ensureSpaceForWrite before putting bytes, and it
 * grows data through createReplacementBuffer, whose behaviour is fixed by the replacement mode
 * given at construction. flip then readies both buffers for reading, and clear resets them and the
 * flags so the object can be reused.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DecoderInputBuffer extends DecoderBuffer {
    static {
        // Runs once, when the class is first initialised.
        ModuleRegistry.register("media3.decoder");
    }

    public CryptoData cryptoInfo;
    public ByteBuffer supplementalData;
    public final MediaInputBuffer formatHolder = new MediaInputBuffer();
    /**
     * Mode 1 grows with heap buffers, mode 2 with direct buffers, and any other value makes growth
     * throw.
     */
    public final byte bufferReplacementMode;
    public ByteBuffer data;
    public boolean waitingForKeys;
    public long timeUs;

    public void clear() {
        // Buffer.clear resets position and limit but keeps each buffer and its capacity, so later
        // writes reuse the memory.
        super.flags = 0;
        if (data != null) {
            ((Buffer) data).clear();
        }
        if (supplementalData != null) {
            ((Buffer) supplementalData).clear();
        }
        this.waitingForKeys = false;
    }

    public final ByteBuffer createReplacementBuffer(int size) {
        byte mode = this.bufferReplacementMode;
        if (mode == 1) {
            return ByteBuffer.allocate(size);
        } else if (mode == 2) {
            return ByteBuffer.allocateDirect(size);
        } else {
            Buffer currentData = this.data;
            int capacity;
            if (currentData == null) {
                capacity = 0;
            } else {
                capacity = currentData.capacity();
            }

            // The message reports the current capacity, or 0 when no buffer exists yet.
            throw new StateException(StringFormatter.format("Buffer too small (", capacity, " < ", size, ")"));
        }
    }

    public final void ensureSpaceForWrite(int length) {
        ByteBuffer currentData = this.data;
        if (currentData == null) {
            this.data = this.createReplacementBuffer(length);
        } else {
            int capacity = currentData.capacity();
            int position = currentData.position();
            // From here length is the total capacity needed; for example, position 10 plus 20 more
            // bytes needs 30.
            length += position;
            if (capacity >= length) {
                this.data = currentData;
            } else {
                ByteBuffer newData = this.createReplacementBuffer(length);
                // Keeping the byte order makes multi-byte values read back the same after the
                // move.
                newData.order(currentData.order());
                // Carry over what has already been written
                if (position > 0) {
                    ((Buffer) currentData).flip();
                    // flip sets the limit to the old position, so only written bytes are copied,
                    // and newData ends positioned after them, ready for the caller's write.
                    newData.put(currentData);
                }

                this.data = newData;
            }
        }
    }

    public final void flip() {
        if (this.data != null) {
            ((Buffer) data).flip();
        }

        if (supplementalData != null) {
            ((Buffer) supplementalData).flip();
        }

    }

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = (byte) bufferReplacementMode;
    }
}
