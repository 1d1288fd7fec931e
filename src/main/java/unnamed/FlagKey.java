/*
 * An immutable key that pairs an int with a boolean. It equals another key only when the other
 * object is exactly this class and both fields match.
 */
package unnamed;

public final class FlagKey {
    public final boolean enabled;

    public final int number;

    public FlagKey(int number, boolean enabled) {
        this.number = number;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class<?> otherClass = object.getClass();
                // An exact class match is required, so a subclass instance or any other type
                // compares unequal.
                if (FlagKey.class == otherClass) {
                    FlagKey other = (FlagKey) object;
                    if (this.number != other.number || this.enabled != other.enabled) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For example, number 5 with enabled set gives 5*31+1 = 156, and with enabled clear gives
        // 155.
        int result = this.number * 31 + (this.enabled ? 1 : 0);
        return result;
    }
}
