// Stand-in for the Firebase auth sign-in activity RecaptchaActivity (not served): opens a sign-in link and, when
// no browser can, finishes without a result. A is its logger.
package com.google.firebase.auth.internal;

import android.app.Activity;

import unnamed.SignInLogger;

public class RecaptchaActivity extends Activity {
    public static final SignInLogger A = new SignInLogger();

    // Gives up the sign-in: finishes with RESULT_CANCELED.
    public void r() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
