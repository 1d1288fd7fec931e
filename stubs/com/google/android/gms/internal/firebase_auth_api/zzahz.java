// Stand-in for the Firebase auth client's internal result callback (not served): a failure status with a credential, or a signed-in user.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;

import unnamed.CredentialResult;

public interface zzahz {
    void b(Status status, CredentialResult credential);

    void f(zzalh token, Object userInfo);

    void g(Status status);
}
