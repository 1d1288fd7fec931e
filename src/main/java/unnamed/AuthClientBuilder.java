/*
 * Supplies the client factory used when an API connection is set up. The overridden method c
 * builds a new zbx client from the context, looper, client settings and both connection listeners,
 * and does not pass on the options object.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbx;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client c(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return new zbx(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
