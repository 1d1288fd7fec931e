package unnamed;

/**
 * A span to apply to text: holds the supplier asked for the span object each time the span is
 * applied to a range.
 */
public class CustomSpan {
    public final SpanSupplier supplier;

    public CustomSpan(SpanSupplier supplier) {
        this.supplier = supplier;
    }
}
