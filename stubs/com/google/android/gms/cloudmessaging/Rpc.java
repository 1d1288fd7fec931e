// Stand-in for a library internal that the merged build names Rpc: only the members the app's code uses.
package com.google.android.gms.cloudmessaging;

import unnamed.*;

import android.os.Bundle;
public class Rpc {
    public PendingRequests a;
    public static int h;

    public Object b(Bundle bundle) {
        return null;
    }
}
