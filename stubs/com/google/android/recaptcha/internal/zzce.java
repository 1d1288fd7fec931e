// Stand-in for an internal crypto failure of the reCAPTCHA client (not served): an error code pair and its cause.
package com.google.android.recaptcha.internal;

import java.io.IOException;

public class zzce extends Exception {
    public final int code;
    public final int detail;

    public zzce(int code, int detail, Throwable cause) {
        super("Recaptcha error " + code + "/" + detail, cause);
        this.code = code;
        this.detail = detail;
    }
}
