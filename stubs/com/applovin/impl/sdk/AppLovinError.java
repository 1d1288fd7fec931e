// Stand-in for an ads SDK's load error (not served): its code and message.
package com.applovin.impl.sdk;

public class AppLovinError {
    public final int code;
    public final String message;

    public AppLovinError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
