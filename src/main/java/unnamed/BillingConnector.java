/*
 * Keeps what one billing connection needs: the context, a result listener, a dispatcher and two
 * ConnectionListener objects built on this connector, one with true and one with false. connected
 * starts false, and items starts from a shared static value.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzcf;

public final class BillingConnector {
    public boolean connected;
    public zzcf items;
    public final Context context;
    public final BillingListener listener;
    public final ServiceDispatcher dispatcher;
    public final ConnectionListener primaryListener;
    public final ConnectionListener secondaryListener;

    public BillingConnector(Context context, BillingListener li, ServiceDispatcher cb) {
        int i = zzcf.c;
        this.items = com.google.android.gms.internal.play_billing.b.j;
        this.context = context;
        this.listener = li;
        this.dispatcher = cb;
        this.primaryListener = new ConnectionListener(this, true);
        this.secondaryListener = new ConnectionListener(this, false);
    }
}
