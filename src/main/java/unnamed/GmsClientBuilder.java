/*
 * Client builder for the Play services Api framework that creates a ServiceClient bound to the
 * given looper, passing along the client settings and connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class GmsClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options object must be NoOptions or null; any other type throws ClassCastException.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) obj;
        // The fixed value 224 is passed to ServiceClient together with the context, looper,
        // settings and callbacks.
        return new ServiceClient(context, looper, 224, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
