// Stand-in for Play services' remote call (not served): runs one call on a connected client and completes its task.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public interface RemoteCall<A extends Api.AnyClient, R> {
    void accept(A client, TaskCompletionSource<R> source) throws android.os.RemoteException;
}
