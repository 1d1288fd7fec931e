/*
 * Holds one NextSource and delegates equality, hash code and text form to it, so two wrappers
 * around equal sources compare equal.
 */
package unnamed;

public final class RetryNextSource {
    public final NextSource next;

    public RetryNextSource(NextSource next) {
        super();
        this.next = next;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns true at once for the same instance and skips the delegated
        // compare.
        if(this != other) {
            if((other instanceof RetryNextSource)) {
                RetryNextSource source = (RetryNextSource) other;
                // Calls equals on this.next, so a null next would throw here and in hashCode.
                if(this.next.equals(source.next)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.next.hashCode();
    }

    @Override
    public final String toString() {
        // With a next whose text is "X" this gives "RetryNextSource(next=X)".
        StringBuilder builder = new StringBuilder();
        builder.append("RetryNextSource(next=");
        builder.append(this.next);
        builder.append(')');
        return builder.toString();
    }
}
