/*
 * Value object for a failed subscriber attribute: its key name, a message and an optional backend
 * error code, compared, hashed and printed over all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriberAttributeError {
    public final String keyName;
    public final String message;
    public final Integer backendErrorCode;

    public SubscriberAttributeError(String keyName, String message, Integer num) {
        this.keyName = keyName;
        this.message = message;
        this.backendErrorCode = num;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriberAttributeError)) {
            return false;
        }
        SubscriberAttributeError subscriberAttributeError = (SubscriberAttributeError) obj;
        // keyName and message are dereferenced directly, so both have to be non-null; only the
        // code may be null, and it is compared null-safely.
        return this.keyName.equals(subscriberAttributeError.keyName) && this.message.equals(subscriberAttributeError.message) && Intrinsics.areEqual(this.backendErrorCode, subscriberAttributeError.backendErrorCode);
    }

    @Override
    public final int hashCode() {
        // Usual 31-multiplier hash where a null code adds 0; for keyName "a" and message "b" this
        // gives (97*31+98)*31 = 96255.
        int hashCode = ((this.keyName.hashCode() * 31) + this.message.hashCode()) * 31;
        Integer num = this.backendErrorCode;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "SubscriberAttributeError(keyName=" + this.keyName + ", message=" + this.message + ", backendErrorCode=" + this.backendErrorCode + ')';
    }
}
