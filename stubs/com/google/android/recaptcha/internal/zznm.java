// Stand-in for an internal protobuf wire-type failure of the reCAPTCHA client (not served).
package com.google.android.recaptcha.internal;

import java.io.IOException;

public class zznm extends IOException {
    public zznm(String message) {
        super(message);
    }
}
