// Stand-in for a library internal that the merged build names RecaptchaException (not served): only what ServiceDispatcher uses.
package com.google.android.recaptcha;

public class RecaptchaException {
}
