// Stand-in for the reCAPTCHA SDK's error (not served).
package com.google.android.recaptcha;

public class RecaptchaException extends Exception {
    public RecaptchaException(String message) {
        super(message);
    }
}
