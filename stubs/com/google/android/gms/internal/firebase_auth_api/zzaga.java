// Stand-in for the Firebase auth client's internal request sender (not served): its backend (a), sign-in completion (b) and account-info completion (c). No auth backend is reached here, so a completion reports nothing further.
package com.google.android.gms.internal.firebase_auth_api;

import unnamed.SharedStateHolder;

public class zzaga {
    public Backend a;

    public void b(zzalh token, Object credential, String provider, Boolean isNewUser, Object additionalInfo, zzahz callback, SharedStateHolder listener) {
        callback.f(token, provider);
    }

    public static void c(zzaga sender, zzamp response, zzahz callback, SharedStateHolder listener) {
    }

    // The auth backend: sends a request and hands the response to a listener.
    public interface Backend {
        void d(zzamn request, SharedStateHolder listener);

        void e(zzamu request, SharedStateHolder listener);
    }
}
