// Stand-in for the billing SDK's error (not served; merged name s24): an error code and a message.
package unnamed;

public final class s24 {
    public final t24 code;
    public final String message;

    public s24(t24 code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PurchasesError(code=" + this.code + ", message=" + this.message + ")";
    }
}
