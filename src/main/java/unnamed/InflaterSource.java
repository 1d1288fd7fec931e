/*
 * Decompresses data on demand: compressed bytes come from a BufferedSource, pass through a
 * java.util.zip.Inflater, and the output is appended to the caller's Buffer. Input is fed one head
 * segment at a time. pendingInput records how many bytes of that segment the inflater holds, so
 * after each inflate the consumed part can be skipped from the source. read keeps looping until it
 * has output, has reached the end of the stream, or finds the source empty too early. close ends
 * the inflater and closes the source once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {

    public final Inflater inflater;
    /**
     * Set by close; it makes a second close a no-op, and a read after close fails with an
     * illegal-state error.
     */
    public boolean closed;
    /**
     * Bytes of the current source segment given to the inflater and not yet skipped from the
     * source.
     */
    public int pendingInput;
    public final BufferedSource source;

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        // Frees the inflater first and marks the source closed before closing the source, so a
        // repeated call returns early.
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            sink.getClass();
            // A negative byteCount skips the loop and becomes an illegal-argument error; the loop
            // repeats when an attempt yields no output but more input can still arrive.
            while (byteCount >= 0) {
                if (!this.closed) {
                    BufferedSource source = this.source;

                    long bytesCopied = 0L;
                    Inflater inflater = this.inflater;
                    if (byteCount != 0L) {

                        try {
                            Segment tail = sink.writableSegment(1);
                            // Output is capped at the free space in the tail segment; for example,
                            // with tail.limit 8000 and byteCount 1000, at most 192 bytes are
                            // inflated.
                            int count = (int) Math.min(byteCount, 8192 - tail.limit);

                            // New input is given only when the inflater has used up what it had,
                            // and then the whole readable head segment is passed.
                            if (inflater.needsInput() && !source.exhausted()) {

                                Segment head = source.buffer.head;

                                head.getClass();

                                int limit = head.limit;
                                int pos = head.pos;

                                this.pendingInput = limit - pos;

                                inflater.setInput(head.data, head.pos, limit - pos);
                            }

                            int inflated = inflater.inflate(tail.data, tail.limit, count);

                            count = this.pendingInput;
                            if (count != 0) {
                                // Bytes the inflater consumed from the current input segment
                                count -= inflater.getRemaining();
                                this.pendingInput -= count;
                                source.skip(count);
                            }

                            if (inflated > 0) {

                                tail.limit += inflated;

                                final long oldSize = sink.size;
                                bytesCopied = (long) inflated;
                                sink.size = oldSize + bytesCopied;

                            } else {
                                // A tail segment left empty is unlinked from the sink and returned
                                // to the pool, so the sink holds no empty segment.
                                if (tail.pos == tail.limit) {
                                    sink.head = tail.pop();
                                    SegmentPool.recycle(tail);
                                }
                            }

                        } catch (DataFormatException e) {
                            throw new IOException(e);
                        }
                    }

                    if (bytesCopied > 0L) {
                        return bytesCopied;
                    } else if (inflater.finished() || inflater.needsDictionary()) {
                        return -1L;
                    } else if (source.exhausted()) {
                        // The stream is unfinished but no more compressed input will come.
                        throw new EOFException("source exhausted prematurely");
                    }
                } else {
                    Assertions2.throwIllegalState("closed");
                    return 0L;
                }
            }

            Preconditions.throwIllegalArgument(StringUtils.concat(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            // Checked exceptions such as the IOException above leave read unchanged even though
            // its signature declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        // The timeout comes from the source wrapped by the buffered source.
        return this.source.source.timeout();
    }

    // Rethrows checked exceptions that read() cannot declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
