// Stand-in for a library internal that the merged build names RecaptchaActivity (not served): only what ServiceDispatcher uses.
package com.google.firebase.auth.internal;

public class RecaptchaActivity {
    public static final RecaptchaActivity A = new RecaptchaActivity();
}
