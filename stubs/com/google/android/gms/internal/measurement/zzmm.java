// Stand-in for a library internal that the merged build names zzmm: only the members the app's code uses.
package com.google.android.gms.internal.measurement;

import unnamed.*;

public interface zzmm {
    int l = 0;


    // Sends the request by the fallback call.
    com.google.android.gms.tasks.Task d(Object request);
}
