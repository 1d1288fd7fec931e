/*
 * Pairs a list entry with an order number and an enabled flag, so that items sort ascending by
 * order.
 */
package unnamed;

public final class OrderedItem implements Comparable {
    public final boolean enabled;
    public final int order;
    public final ListEntry item;

    public OrderedItem(ItemSource itemSource, int i, ListEntry listEntry, boolean z, boolean z2) {
        this.order = i;
        this.item = listEntry;
        this.enabled = z;
    }

    @Override
    public final int compareTo(Object obj) {
        // For example, order 2 against order 5 gives -3, so the first item sorts earlier.
        return this.order - ((OrderedItem) obj).order;
    }
}
