// Stand-in for a library internal that the merged build names HashHelper: the steps of a generated
// hashCode.
package unnamed;

public final class HashHelper {
    private HashHelper() {
    }

    // Adds the flag's hash to hash and multiplies by multiplier, the step for one boolean field.
    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
