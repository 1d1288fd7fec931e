// Stand-in for the messaging client's call to the messaging service (Rpc): the service is not
// served here, so every call fails as it would without it.
package com.google.android.gms.cloudmessaging;

import unnamed.*;

import android.os.Bundle;
public class Rpc {
    public PendingRequests a;
    public static int h;

    // Sends the request to the messaging service: none is served, so it fails as it would
    // without one.
    public com.google.android.gms.tasks.Task b(Bundle bundle) {
        return com.google.android.gms.tasks.Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }
}
