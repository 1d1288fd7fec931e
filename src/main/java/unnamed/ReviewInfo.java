/*
 * Holds a review flow's PendingIntent together with a no-op flag, rejecting a null intent at
 * construction, and compares, hashes and prints instances by those two fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        if (pendingIntent == null) {
            // If throwNullPointer returns instead of throwing, the following throw null still
            // throws a NullPointerException, so construction never goes on.
            CallbackDispatcher2.throwNullPointer("Null pendingIntent");
            throw null;
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReviewInfoBase) {
            ReviewInfo other = (ReviewInfo) (ReviewInfoBase) obj;
            PendingIntent otherIntent = other.pendingIntent;
            // Both the intent and the no-op flag must match for equality.
            if (this.pendingIntent.equals(otherIntent) && this.isNoOp == other.isNoOp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the intent's hash with 1231 for true and 1237 for false; a false isNoOp makes the
        // condition true and adds 1237.
        return (this.pendingIntent.hashCode() ^ 1000003) * 1000003 ^ (true != this.isNoOp ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        // Produces text such as "ReviewInfo{pendingIntent=..., isNoOp=false}".
        return StringUtils.join(StringUtils.concat("ReviewInfo{pendingIntent=", this.pendingIntent.toString(), ", isNoOp="), this.isNoOp, "}");
    }
}
