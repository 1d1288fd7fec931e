// Stand-in for an internal protobuf tag failure of the reCAPTCHA client (not served).
package com.google.android.recaptcha.internal;

import java.io.IOException;

public class zznn extends IOException {
    public zznn(String message) {
        super(message);
    }
}
