/*
 * Wraps one of several sources behind a single Iterator and picks its behavior from the kind byte
 * set at construction. Kinds 0 to 7 hold a plain Iterator: some return items unchanged, some
 * rebuild map entries into wrapper types, and kinds 4 and 6 return items cast to String. Any other
 * kind expects a ConvertingEntrySet and converts each key and value through its owner's
 * converters. Removal goes through to the underlying iterator except for kinds 4, 6 and the
 * default, which throw UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzhd;
import com.google.android.gms.internal.consent_sdk.zzqz;
import com.google.android.gms.measurement.internal.zzay;

import java.util.Iterator;
import java.util.Map;

public final class AdaptingIterator implements Iterator {
    /**
     * Selects the branch in hasNext, next and remove; it is final, so it never changes after
     * construction.
     */
    public final byte kind;
    public final Object source;

    /**
     * Kind 4 iterates the keys of source.d, so next yields each key as a String and remove is
     * refused.
     */
    public AdaptingIterator(zzay source) {
        kind = 4;
        this.source = source.d.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return ((Iterator) source).hasNext();
            case 1:
                return ((Iterator) source).hasNext();
            case 2:
                return ((Iterator) source).hasNext();
            case 3:
                return ((Iterator) source).hasNext();
            case 4:
                return ((Iterator) source).hasNext();
            case 5:
                return ((Iterator) source).hasNext();
            case 6:
                return ((Iterator) source).hasNext();
            case 7:
                return ((Iterator) source).hasNext();
            default:
                // Any kind outside 0 to 7 lands here and assumes source is a ConvertingEntrySet;
                // any other source type throws ClassCastException.
                return ((ConvertingEntrySet) source).iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) ((Iterator) source).next();
                return new KeyValueEntry((WrappedKey) entry.getKey(), (WrappedValue) entry.getValue());
            }
            case 1:
                return ((Map.Entry) ((Iterator) source).next()).getKey();
            // Kinds 2, 3, 5 and 7 share one pattern: an entry is wrapped only when its value is
            // that kind's lazy type, and otherwise the original entry object is returned.
            case 2: {
                Map.Entry entry2 = (Map.Entry) ((Iterator) source).next();
                return entry2.getValue() instanceof LazyValueMarker
                        ? new LazyValueEntry(entry2)
                        : entry2;
            }
            case 3: {
                Map.Entry entry3 = (Map.Entry) ((Iterator) source).next();
                return entry3.getValue() instanceof LazyFieldValue
                        ? new LazyFieldEntry(entry3)
                        : entry3;
            }
            case 4:
                return (String) ((Iterator) source).next();
            case 5: {
                Map.Entry entry5 = (Map.Entry) ((Iterator) source).next();
                return entry5.getValue() instanceof LazyMessageValue
                        ? new LazyMessageEntry(entry5)
                        : entry5;
            }
            case 6:
                return (String) ((Iterator) source).next();
            case 7: {
                Map.Entry entry7 = (Map.Entry) ((Iterator) source).next();
                return entry7.getValue() instanceof zzqz
                        ? new ConsentLazyEntry(entry7)
                        : entry7;
            }
            default: {
                ConvertingEntrySet entries = (ConvertingEntrySet) source;
                KeyValueEntry entry = (KeyValueEntry) entries.iterator.next();
                // Unwraps the raw key before handing it to the owner's key converter, while the
                // whole value goes to ValueConverters.
                return new ConvertedEntry(entries.owner.keyConverter.convert(entry.key.raw), ValueConverters.convert(entry.value));
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                ((Iterator) source).remove();
                break;
            case 1:
                ((Iterator) source).remove();
                break;
            case 2:
                ((Iterator) source).remove();
                break;
            case 3:
                ((Iterator) source).remove();
                break;
            case 4:
                throw new UnsupportedOperationException("Remove not supported");
            case 5:
                ((Iterator) source).remove();
                break;
            case 6:
                throw new UnsupportedOperationException();
            case 7:
                ((Iterator) source).remove();
                break;
            default:
                throw new UnsupportedOperationException("remove called on immutable collection");
        }
    }

    /**
     * Kind 6 iterates obj.a; its items are cast to String and removal is refused.
     */
    public AdaptingIterator(zzhd obj) {
        kind = 6;
        this.source = obj.a.iterator();
    }

    /**
     * Accepts any kind without checking, so the caller must pass a matching source type, because
     * every branch casts source blindly.
     */
    public AdaptingIterator(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }
}
