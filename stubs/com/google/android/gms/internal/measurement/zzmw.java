// Stand-in for Play services measurement's service client (not served): a connected Play services client that gives its service binder.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.common.api.Api;

public interface zzmw extends Api.AnyClient {
    zzmv getService();
}
