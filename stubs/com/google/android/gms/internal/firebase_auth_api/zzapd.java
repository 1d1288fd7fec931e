// Stand-in for an internal protobuf parse failure of the Firebase auth client (not served), thrown by the app's ThrowHelper.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

public class zzapd extends IOException {
    public zzapd() {
        super("Protocol message was invalid.");
    }
}
