/*
 * Turns an IBinder into a RemoteService. Null gives null, a local interface in the same process
 * that implements RemoteService is returned directly, and anything else is wrapped in a new
 * RemoteServiceProxy holding the binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteBinderStub extends Binder implements RemoteService {
    public static RemoteService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(RemoteService.DESCRIPTOR);
        if (queryLocalInterface != null && (queryLocalInterface instanceof RemoteService)) {
            return (RemoteService) queryLocalInterface;
        }
        RemoteServiceProxy proxy = new RemoteServiceProxy();
        proxy.remote = iBinder;
        return proxy;
    }
}
