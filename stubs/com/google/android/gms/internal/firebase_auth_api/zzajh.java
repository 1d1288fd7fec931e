// Stand-in for the Firebase auth client's internal response callback (not served): a response, or a failure message.
package com.google.android.gms.internal.firebase_auth_api;

import unnamed.*;

public interface zzajh {
    void m(zzain response);

    void zza(String message);
}
