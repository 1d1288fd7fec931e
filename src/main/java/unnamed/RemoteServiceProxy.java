/*
 * Binder-backed RemoteServiceInterface that passes its binder, string and byte straight to
 * RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends RemoteProxyBase implements RemoteServiceInterface
{
    public RemoteServiceProxy(final IBinder binder, final String s, final byte b) {
        super(binder, s, b);
    }
}
