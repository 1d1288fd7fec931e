// Stand-in for the reCAPTCHA SDK's entry point (not served): no reCAPTCHA service can be reached
// here, so fetching a client fails as it would without a network.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> fetchTaskClient(Application application, String siteKey) {
        return Tasks.forException(new RecaptchaException("reCAPTCHA service not reachable"));
    }
}
