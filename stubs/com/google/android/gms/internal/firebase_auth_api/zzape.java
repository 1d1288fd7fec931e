// Stand-in for an internal protobuf parse failure with a message, of the Firebase auth client (not served).
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

public class zzape extends IOException {
    public zzape(String message) {
        super(message);
    }
}
