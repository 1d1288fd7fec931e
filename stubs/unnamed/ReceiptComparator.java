// Stand-in for comparators of the billing SDK as the merged build names them (ReceiptComparator): kind 11 orders transactions by purchase time, oldest first.
package unnamed;

import java.util.Comparator;


public final class ReceiptComparator implements Comparator {
    public final byte kind;

    public ReceiptComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            default:
                return Long.compare(((StoreTransaction) a).purchaseTime, ((StoreTransaction) b).purchaseTime);
        }
    }
}
