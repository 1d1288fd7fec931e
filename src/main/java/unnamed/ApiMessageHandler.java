/*
 * Routes messages posted to a looper-bound handler to one of two targets, chosen by kind: kind 0
 * casts target to zaaz and any other kind casts it to zabd. The message's what value selects the
 * action (1 or 2), and any other value is only logged as a warning under a tag for that side. Work
 * on the target's state runs under that target's ReentrantLock, which is released in a finally
 * block so an exception from the call cannot leave it held.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabd;
import com.google.android.gms.internal.base.zao;

import java.util.concurrent.locks.ReentrantLock;

public final class ApiMessageHandler extends zao {

    public final byte kind;
    public final Object target;

    public ApiMessageHandler(Object obj, Looper looper, byte kind) {
        super(looper);
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void handleMessage(Message message) {
        // kind 0 serves the API client, every other kind serves the state manager
        switch (kind) {
            case 0 -> {
                zaaz client = (zaaz) target;
                int i = message.what;
                if (i == 1) {
                    // The check and the call both run under the client's lock, so no other holder
                    // of that lock can run between them.
                    ReentrantLock lock = client.b;
                    lock.lock();
                    try {
                        if (client.f()) {
                            client.m();
                        }
                    } finally {
                        lock.unlock();
                    }
                    return;
                }
                if (i == 2) {
                    client.i();
                    return;
                }
                // The capacity is the digit count of the id plus 20, the length of the prefix; id
                // 7 gives 21.
                StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 20);
                sb.append("Unknown message id: ");
                sb.append(i);
                Log.w("GoogleApiClientImpl", sb.toString());
            }
            default -> {
                int i2 = message.what;
                if (i2 == 1) {
                    ApiCallbackTask task = (ApiCallbackTask) message.obj;
                    zabd client2 = (zabd) target;
                    task.getClass();
                    client2.a.lock();
                    try {
                        // This is a reference comparison: a task queued for an api client that is
                        // no longer the manager's k is dropped without being dispatched.
                        if (client2.k == task.apiClient) {
                            task.dispatch();
                        }
                    } finally {
                        client2.a.unlock();
                    }
                    return;
                }
                if (i2 == 2) {
                    // Message 2 carries an exception in obj and rethrows it on the looper's
                    // thread; an obj of another type fails the cast with ClassCastException
                    // instead.
                    throw (RuntimeException) message.obj;
                }
                StringBuilder sb2 = new StringBuilder(String.valueOf(i2).length() + 20);
                sb2.append("Unknown message id: ");
                sb2.append(i2);
                Log.w("GACStateManager", sb2.toString());
            }
        }
    }
}
