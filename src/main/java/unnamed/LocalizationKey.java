/*
 * Wraps a single string as a serializable value type whose equality, hash and text form all come
 * from that string.
 */
package unnamed;

@Serializable2
public final class LocalizationKey {
    public static final LocalizationKeyCompanion Companion = new LocalizationKeyCompanion();
    public final String value;

    public LocalizationKey(String value) {
        this.value = value;
    }

    /**
     * Static so that text can be built from a raw string without creating a key; "abc" gives
     * "LocalizationKey(value=abc)".
     */
    public static String formatValue(String value) {
        StringBuilder builder = new StringBuilder();
        builder.append("LocalizationKey(value=");
        builder.append(value);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof LocalizationKey)) {
            String otherValue = ((LocalizationKey) other).value;
            // Only another LocalizationKey with an equal value matches; a plain String never does.
            if (Objects2.equal(this.value, otherValue)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Calls value.hashCode() directly, so value must be non-null for the key to be hashed.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return LocalizationKey.formatValue(this.value);
    }
}
