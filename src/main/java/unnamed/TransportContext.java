/*
 * Immutable transport target that combines a backend name, an optional byte payload and an mx3
 * priority, built through the mi builder. withPriority copies the name and payload into a new
 * builder to make a variant with a different priority. Equality compares the payload by content.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
    public final String backendName;
    public final byte[] payload;
    public final mx3 priority;

    public TransportContext(String str, byte[] bArr, mx3 priority) {
        this.backendName = str;
        this.payload = bArr;
        this.priority = priority;
    }

    public static mi newBuilder() {
        mi builder = new mi();
        // New builders start with mx3.DEFAULT priority.
        builder.c = mx3.DEFAULT;
        return builder;
    }

    public final TransportContext withPriority(mx3 priority) {
        mi newBuilder = newBuilder();
        newBuilder.M(this.backendName);
        // A null priority is rejected through the helper before anything is built.
        if (priority == null) {
            CallbackDispatcher2.throwNullPointer("Null priority");
            return null;
        }
        newBuilder.c = priority;
        newBuilder.b = this.payload;
        return newBuilder.i();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportContext) {
            TransportContext transportContext = (TransportContext) obj;
            if (this.backendName.equals(transportContext.backendName) && Arrays.equals(this.payload, transportContext.payload) && this.priority.equals(transportContext.priority)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Uses Arrays.hashCode to match the content comparison of the payload in equals.
        return this.priority.hashCode() ^ ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.payload)) * 1000003);
    }

    public final String toString() {
        byte[] bArr = this.payload;
        // Flag 2 is Base64.NO_WRAP, which gives a single line; a null payload prints as empty.
        String encoded = bArr == null ? "" : Base64.encodeToString(bArr, 2);
        return StringBuilderHelper.appendTail(new StringBuilder("TransportContext(").append(this.backendName).append(", ").append(this.priority).append(", "), encoded, ")");
    }
}
