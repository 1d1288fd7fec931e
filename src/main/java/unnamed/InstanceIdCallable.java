/*
 * Produces an InstanceIdResult around a store that is shared across the process through a weak
 * reference. call takes the InstanceIdStore class lock and reuses the cached store if the
 * reference still holds one. Otherwise it builds a store over a named shared-preferences file,
 * attaches a topic store made from the same preferences and executor, and publishes the store in a
 * new WeakReference. The result combines that store with the options, the context, the executor
 * and a holder of the session manager, messaging instance and transport factory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdCallable implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final InstanceIdOptions options;
    public final SessionManager2 sessionManager;
    public final FirebaseMessaging firebaseMessaging;
    public final TransportFactory transportFactory;

    public InstanceIdCallable(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, InstanceIdOptions instanceIdOptions, SessionManager2 sessionManager2, FirebaseMessaging firebaseMessaging, TransportFactory transportFactory) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.options = instanceIdOptions;
        this.sessionManager = sessionManager2;
        this.firebaseMessaging = firebaseMessaging;
        this.transportFactory = transportFactory;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        InstanceIdStore instanceIdStore;
        Context context = this.context;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.executor;
        InstanceIdOptions instanceIdOptions = this.options;
        SessionManager2 sessionManager2 = this.sessionManager;
        FirebaseMessaging firebaseMessaging = this.firebaseMessaging;
        TransportFactory transportFactory = this.transportFactory;
        // The class lock makes the check and the creation atomic, so concurrent calls end up
        // sharing one store over the preferences file.
        synchronized (InstanceIdStore.class) {
            Reference reference = InstanceIdStore.storeRef;
            // A null reference, or one cleared by garbage collection once nothing else strongly
            // holds the store, leads to a rebuild.
            InstanceIdStore instanceIdStore2 = reference != null ? (InstanceIdStore) reference.get() : null;
            if (instanceIdStore2 == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                instanceIdStore2 = new InstanceIdStore(sharedPreferences, scheduledThreadPoolExecutor);
                // topicStore is set under the new store's own lock, before the store is published
                // to storeRef.
                synchronized (instanceIdStore2) {
                    instanceIdStore2.topicStore = Logger3.createTopicStore(sharedPreferences, scheduledThreadPoolExecutor);
                }
                InstanceIdStore.storeRef = new WeakReference<>(instanceIdStore2);
            }
            instanceIdStore = instanceIdStore2;
        }
        return new InstanceIdResult(instanceIdOptions, instanceIdStore, new SharedStateHolder(sessionManager2, firebaseMessaging, transportFactory), context, scheduledThreadPoolExecutor);
    }
}
