// Stand-in for Play services measurement's listener binder as the merged build names it (NotifierFactory): wraps an event listener so the service can call it.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;


import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.measurement.zzmm;

public class NotifierFactory extends Binder implements IInterface {
    public final zzmm listener;
    public final ListenerHolder holder;

    public NotifierFactory(zzmm listener, ListenerHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
