/*
 * Immutable pairing of a source ProductId with an integer position, plus a shared static
 * CellComparator.
 */
package unnamed;

public final class ProductKey {
    public static final CellComparator DEFAULT_CONFIG = new CellComparator((byte) 26);
    public final int position;
    public final ProductId source;

    public ProductKey(ProductId source, int position) {
        this.source = source;
        this.position = position;
    }
}
