/*
 * Holds an int and a kind, and on invoke passes the int to k30.b when kind is 0, or to k30.a for
 * any other kind.
 */
package unnamed;

public final class SdkValueInvoker implements Supplier2 {

    public final int value;
    public final byte kind;

    public SdkValueInvoker(byte kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        final int value = this.value;

        return switch (this.kind) {
            case 0 -> com.inmobi.media.k30.b(value);
            default -> com.inmobi.media.k30.a(value);
        };
    }
}
