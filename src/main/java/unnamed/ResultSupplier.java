package unnamed;

/**
 * Single-method interface, so a lambda can implement it where a source of Supplied is needed.
 */
public interface ResultSupplier {
    Supplied supply();
}
