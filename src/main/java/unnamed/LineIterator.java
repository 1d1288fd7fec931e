/*
 * Iterator that reads lines lazily from the holder's reader, cast to BufferedReader, staying at
 * most one line ahead. hasNext reads and caches the next line. next returns the cached line and
 * clears it. The exhausted flag stops any further reads once readLine returns null. Checked
 * IOExceptions escape unwrapped through sneakyThrow.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

/**
 * Iterator over the lines read from a {@link ReaderHolder}'s reader.
 */
public final class LineIterator implements Iterator, zq2 {
    public final ReaderHolder source;
    public String nextLine;
    public boolean exhausted;

    public LineIterator(ReaderHolder source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        try {
            // Reads only when no line is cached and the end has not been reached, so repeated
            // hasNext calls consume nothing extra.
            if (this.nextLine == null && !this.exhausted) {
                this.nextLine = ((BufferedReader) this.source.reader).readLine();
                if (this.nextLine == null) {
                    this.exhausted = true;
                }
            }

            return this.nextLine != null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            String line = this.nextLine;
            this.nextLine = null;
            return line;
        }
        // With no line left, control passes to Dispatcher2.throwNoSuchElement; null is returned
        // only if that call comes back.
        Dispatcher2.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows checked exceptions (such as IOException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
