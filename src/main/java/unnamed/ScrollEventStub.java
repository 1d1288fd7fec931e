/*
 * Receives engagement callbacks over Binder and replays each one on the main thread. onTransact
 * unpacks codes 2, 3 and 4 into the vertical scroll, greatest scroll percentage and session ended
 * methods, and each of those only posts a runnable carrying the h80 callback, the received values
 * and a byte that selects the action.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class ScrollEventStub extends Binder implements IScrollListener {
    public final com.inmobi.media.h80 callback;
    public final Handler mainHandler;

    public ScrollEventStub(com.inmobi.media.h80 callback) {
        this.callback = callback;
        // Registering under IScrollListener.DESCRIPTOR lets queryLocalInterface return this object
        // to callers in the same process.
        attachInterface(this, IScrollListener.DESCRIPTOR);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onGreatestScrollPercentageIncreased(int percentage, Bundle bundle) {
        this.mainHandler.post(new MultiTaskRunnable(this.callback, percentage, bundle, (byte) 3));
    }

    @Override
    public final void onSessionEnded(boolean flag, Bundle bundle) {
        this.mainHandler.post(new EngagementSignalRunnable(this.callback, flag, bundle, (byte) 0));
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = IScrollListener.DESCRIPTOR;
        // Every code from 1 to 16777215 must carry the interface token, so enforceInterface throws
        // on a parcel written for another descriptor.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(str);
        }
        // This code is answered with the descriptor string alone.
        if (code == 1598968902) {
            reply.writeString(str);
            return true;
        }
        if (code == 16777215) {
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
        boolean flag = false;
        // Booleans arrive as ints, any nonzero value meaning true, followed by an optional Bundle
        // that readTypedObject returns as null when none was written.
        if (code == 2) {
            if (data.readInt() != 0) {
                flag = true;
            }
            onVerticalScrollEvent(flag, (Bundle) data.readTypedObject(Bundle.CREATOR));
            return true;
        }
        if (code == 3) {
            onGreatestScrollPercentageIncreased(data.readInt(), (Bundle) data.readTypedObject(Bundle.CREATOR));
            return true;
        }
        if (code != 4) {
            return super.onTransact(code, data, reply, flags);
        }
        if (data.readInt() != 0) {
            flag = true;
        }
        onSessionEnded(flag, (Bundle) data.readTypedObject(Bundle.CREATOR));
        return true;
    }

    @Override
    public final void onVerticalScrollEvent(boolean flag, Bundle bundle) {
        this.mainHandler.post(new EngagementSignalRunnable(this.callback, flag, bundle, (byte) 1));
    }
}
