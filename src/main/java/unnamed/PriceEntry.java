package unnamed;

/**
 * One price option of a choice sheet: its label and the product it stands for.
 */
public final class PriceEntry {
    public final String label;
    public final String productId;

    public PriceEntry(String label, String productId) {
        this.label = label;
        this.productId = productId;
    }
}
