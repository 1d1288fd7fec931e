/*
 * Handles the death of a remote binder for one of four owner types, chosen by the kind byte and
 * cast from target. The registry branch logs, empties its pending-request list under that list's
 * monitor, and schedules a ConnectionCleanup. The three session branches share one pattern: if
 * callbackRef holds nothing, each pending task fails with a RemoteException naming the service,
 * the list is cleared and resetConnection runs under session.lock; otherwise
 * AppCheckDebugHandler.notifyBinderDeath is called. They differ only in log level and in how a
 * task is failed.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    /**
     * Selects the branch in binderDied and therefore the runtime type target must have; a mismatch
     * throws ClassCastException at the cast.
     */
    public final byte kind;
    public final Object target;

    public BinderDeathHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void binderDied() {
        byte kind = this.kind;
        Object target = this.target;

        // kind 0: ClientSession, 1: ServiceConnectionRegistry, 2: RemoteSession, any other: MessageSession
        if (kind != 0) {
            if (kind == 1) {
                ServiceConnectionRegistry registry = (ServiceConnectionRegistry) target;
                // Level 4 is Log.INFO, so the message is built only when info logging is on for
                // this tag.
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "Binder has died: ".concat(registry.serviceName));
                }
                ArrayList pending = registry.pendingRequests;
                // The clear holds the list's own monitor so it cannot interleave with other code
                // locking the same list; the cleanup is scheduled after that lock is released.
                synchronized (pending) {
                    pending.clear();
                }
                registry.schedule(new ConnectionCleanup(registry, (byte) 1));
                return;
            }

            if (kind == 2) {

                RemoteSession session = (RemoteSession) target;
                session.logger.debug("reportBinderDeath", new Object[0]);

                if (session.callbackRef.get() == null) {

                    session.logger.debug("%s : Binder has died.", new Object[]{session.serviceName});

                    ArrayList pending = session.pendingTasks;
                    // The size is read once before the loop, each task gets its own exception, and
                    // trySetException leaves tasks that already completed as they were.
                    int pendingCount = pending.size();
                    for (int i = 0; i < pendingCount; ++i) {
                        Object taskRunnable = pending.get(i);

                        RemoteTask task = (RemoteTask) taskRunnable;
                        Exception set = new RemoteException(String.valueOf(session.serviceName).concat(" : Binder has died."));
                        TaskCompletionSource ts = task.taskSource;
                        if (ts != null) {
                            ts.trySetException(set);
                        }
                    }

                    pending.clear();

                    // Only resetConnection runs under session.lock; failing and clearing the
                    // pending tasks happens before the lock is taken.
                    Object monitorSync = session.lock;
                    synchronized (monitorSync) {
                        session.resetConnection();
                    }
                } else {
                    AppCheckDebugHandler.notifyBinderDeath();
                }
                return;
            }

            MessageSession session = (MessageSession) target;
            session.logger.verbose("reportBinderDeath", new Object[0]);

            if (session.callbackRef.get() == null) {

                session.logger.verbose("%s : Binder has died.", new Object[]{session.serviceName});

                ArrayList pending = session.pendingTasks;
                int pendingCount = pending.size();
                for (int i = 0; i < pendingCount; ++i) {
                    Object taskRunnable = pending.get(i);

                    Exception set = new RemoteException(String.valueOf(session.serviceName).concat(" : Binder has died."));
                    // Tasks whose taskSource is null are skipped rather than failed.
                    TaskCompletionSource ts = ((TaskRunnable4) taskRunnable).taskSource;
                    if (ts != null) {
                        ts.trySetException(set);
                    }
                }

                pending.clear();

                Object monitorSync = session.lock;
                synchronized (monitorSync) {

                    session.resetConnection();
                }
            } else {
                AppCheckDebugHandler.notifyBinderDeath();
            }
            return;
        }

        ClientSession session = (ClientSession) target;
        session.logger.info("reportBinderDeath", new Object[0]);

        if (session.callbackRef.get() == null) {

            session.logger.info("%s : Binder has died.", new Object[]{session.serviceName});

            ArrayList pending = session.pendingTasks;
            int pendingCount = pending.size();
            for (int i = 0; i < pendingCount; ++i) {
                Object taskRunnable = pending.get(i);

                TaskRunnable3 tr = (TaskRunnable3) taskRunnable;

                Exception set = new RemoteException(String.valueOf(session.serviceName).concat(" : Binder has died."));
                // Here failure goes through the task's reportError rather than a
                // TaskCompletionSource held on the task.
                tr.reportError(set);
            }

            pending.clear();

            Object monitorSync = session.lock;
            synchronized (monitorSync) {
                session.resetConnection();
            }
        } else {

            AppCheckDebugHandler.notifyBinderDeath();
        }
    }
}
