// Stand-in for the billing SDK's error value as the merged build names it (ConsentEvent): an error code and the underlying message.
package unnamed;

public class ConsentEvent {
    public final ErrorCode code;
    public final String message;

    public ConsentEvent(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PurchasesError(code=" + this.code + ", underlyingErrorMessage=" + this.message + ")";
    }
}
