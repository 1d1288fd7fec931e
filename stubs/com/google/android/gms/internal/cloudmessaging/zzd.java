// Stand-in for the cloud messaging client of Play services (not served; merged name zzd): a
// connected client hands out its service.
package com.google.android.gms.internal.cloudmessaging;

import com.google.android.gms.common.api.Api;

public interface zzd extends Api.AnyClient {
    zze getService();
}
