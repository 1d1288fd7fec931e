/*
 * Walks the source's elements by index, from 0 up to a count taken once at construction, so later
 * size changes in the source are not seen.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeo;
import com.google.android.gms.internal.measurement.zzaes;

public final class ElementIterator implements zzaeo {
    public final zzaes source;
    public int position;
    public final int limit;

    public ElementIterator(zzaes source) {
        this.source = source;
        this.position = 0;
        this.limit = source.c();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public final Object next() {
        int i = this.position;
        if (i >= this.limit) {
            // Past the end, dc5.b() runs and next returns null instead of an element.
            dc5.b();
            return null;
        }
        this.position = i + 1;
        return this.source.b(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
