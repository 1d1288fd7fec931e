/*
 * Holds a label and a value; the label must not be null, but the value may be.
 */
package unnamed;

public final class StringPair {
    public final String givenLabel;
    public final String givenValue;

    public StringPair(String label, String value) {
        label.getClass();
        this.givenLabel = label;
        this.givenValue = value;
    }
}
