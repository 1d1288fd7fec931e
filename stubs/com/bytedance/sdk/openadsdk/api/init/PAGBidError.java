// Stand-in for the second ad network's SDK (not served): why a bidding token could not be collected.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGBidError {
    private final int code;
    private final String message;

    public PAGBidError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
