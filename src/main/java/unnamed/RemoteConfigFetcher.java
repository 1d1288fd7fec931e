/*
 * Wraps one background read of stored config in a cached Task. getTask starts the read on the
 * executor and reuses it unless the last attempt failed; readStorageFile returns the cached result
 * or waits up to five seconds for it, giving null on failure; processFetchedConfig runs a
 * ProcessCallable and chains a follow-up step that runs only after it succeeds. cachedTask is
 * guarded by the instance's monitor.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class RemoteConfigFetcher {
    public final Executor executor;
    public Task cachedTask;
    public final ConfigFileStore source;
    public static final HashMap instances = new HashMap();

    public RemoteConfigFetcher(Executor executor, ConfigFileStore source) {
        this.executor = executor;
        this.source = source;
        cachedTask = null;
    }

    public static Object awaitTask(Task task) throws InterruptedException, ExecutionException, TimeoutException {
        // One listener object is registered for success, failure and cancellation, so each outcome
        // reaches it; its payload is then awaited as a CountDownLatch.
        AnimationState3 awaitListener = new AnimationState3((byte) 24);
        ActionTask callbackExecutor = RemoteConfigFetcher.directExecutor;
        task.addOnSuccessListener(callbackExecutor, awaitListener);
        task.addOnFailureListener(callbackExecutor, awaitListener);
        task.addOnCanceledListener(callbackExecutor, awaitListener);
        // await returns false when five seconds pass without the latch opening, and that is turned
        // into a TimeoutException.
        if (!((CountDownLatch) awaitListener.payload).await(5L, TimeUnit.SECONDS)) {
            throw new TimeoutException("Task await timed out.");
        }

        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public static final ActionTask directExecutor = new ActionTask((byte) 2);

    public final synchronized Task getTask() {
        Task task = this.cachedTask;
        // A new read starts when none exists or the last one finished unsuccessfully. A task still
        // running, or one that succeeded, is reused, so concurrent callers share it.
        if (task == null || (task.isComplete() && !this.cachedTask.isSuccessful())) {
            this.cachedTask = Tasks.call(this.executor, new BackgroundTask2(this.source, (byte) 0));
        }

        return this.cachedTask;
    }

    public final ConsentResponse readStorageFile() {
        synchronized (this) {
            Task task = this.cachedTask;
            // Fast path: an already successful task is answered under the lock without any
            // waiting.
            if (task != null && task.isSuccessful()) {
                return (ConsentResponse) this.cachedTask.getResult();
            }
        }

        Exception e;
        try {
            // The wait happens outside the synchronized block, so other synchronized calls are not
            // held up while this one blocks.
            return (ConsentResponse) awaitTask(getTask());
        } catch (InterruptedException readStorageFileInterruptedException) {
            e = readStorageFileInterruptedException;

        } catch (ExecutionException readStorageFileExecutionException) {
            e = readStorageFileExecutionException;

        } catch (TimeoutException readStorageFileTimeoutException) {
            e = readStorageFileTimeoutException;
        }
        // Interruption, task failure and timeout are all logged the same way and reported to the
        // caller as null.
        Log.d("FirebaseRemoteConfig", "Reading from storage file failed.", e);
        return null;
    }

    public final Task processFetchedConfig(ConsentResponse config) {
        ProcessCallable callable = new ProcessCallable(this, config, (byte) 0);
        Executor executor = this.executor;
        // onSuccessTask runs the second step on the same executor, and only after the callable
        // succeeds; a failure passes straight through to the returned Task.
        return Tasks.call(executor, callable).onSuccessTask(executor, new MultiTypeListener(this, config, (byte) 5));
    }
}
