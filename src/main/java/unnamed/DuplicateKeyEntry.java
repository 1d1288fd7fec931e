/*
 * Holds one key and two values that collided, and builds the error describing the clash.
 */
package unnamed;

public final class DuplicateKeyEntry<K, V> {

    public final K key;

    public final V firstValue;

    public final V secondValue;

    public DuplicateKeyEntry(K key, V firstValue, V secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Only builds the exception, so the caller must throw it. For key a with values 1 and 2 the
     * message reads "Multiple entries with same key: a=1 and a=2".
     */
    public final IllegalArgumentException duplicateKeyException() {
        return new IllegalArgumentException("Multiple entries with same key: " + this.key + "=" + this.firstValue + " and " + this.key + "=" + this.secondValue);
    }

}
