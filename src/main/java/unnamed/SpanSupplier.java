package unnamed;

/**
 * Makes a new span object each time one is applied to a range of text.
 */
public interface SpanSupplier {
    Object build();
}
