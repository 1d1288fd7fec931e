/*
 * Sink that drops every write: A skips the given byte count in the source, and close and flush do
 * nothing.
 */
package unnamed;

public final class DiscardingSink implements rs4 {
    @Override
    public final void close() {
    }

    @Override // java.io.Flushable
    public final void flush() {
    }

    @Override
    public final c95 timeout() {
        return c95.d;
    }

    @Override
    public final void A(h30 source, long byteCount) {
        source.getClass();
        source.skip(byteCount);
    }
}
