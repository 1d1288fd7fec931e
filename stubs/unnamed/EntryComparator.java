// Stand-in for map-entry comparators of merged libraries (merged build name EntryComparator): kind 18 orders by key, highest first; other kinds by key, lowest first.
package unnamed;

import java.util.Comparator;
import java.util.Map;


public final class EntryComparator implements Comparator {
    public final byte kind;

    public EntryComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        Comparable ka = (Comparable) ((Map.Entry) a).getKey();
        Comparable kb = (Comparable) ((Map.Entry) b).getKey();
        switch (this.kind) {
            case 18:
                return kb.compareTo(ka);
            default:
                return ka.compareTo(kb);
        }
    }
}
