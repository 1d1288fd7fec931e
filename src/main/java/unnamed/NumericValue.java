/*
 * Exposes one int through getNumber for implementers to supply.
 */
package unnamed;

public interface NumericValue {
    int getNumber();
}
