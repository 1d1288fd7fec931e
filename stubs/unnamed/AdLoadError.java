// Stand-in for the mobile ads SDK (not served): an ad load that failed: its code, message and the response, if any came.
package unnamed;

public class AdLoadError {
    public final LoadErrorCode errorCode;
    public final String message;
    public final AdResponseInfo responseInfo;

    public AdLoadError(LoadErrorCode errorCode, String message, AdResponseInfo responseInfo) {
        this.errorCode = errorCode;
        this.message = message;
        this.responseInfo = responseInfo;
    }

    public LoadErrorCode getErrorCode() {
        return errorCode;
    }

    public int getCode() {
        return errorCode.ordinal();
    }

    public String getMessage() {
        return message;
    }

    public AdResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public String toString() {
        return getCode() + ": " + message;
    }
}
