package unnamed;

import com.melvaria.ffm2.models.LoginData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work handed to the UI thread, chosen by kind. Kind 2: the username task's flow asks for a code;
 * the code dialog submits it under the task's login data, and its answer goes into result before
 * the latch releases the waiting task.
 */
public final class DispatchingRunnable implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Object data;
    public final Object result;
    public final Object latch;

    public DispatchingRunnable(Object owner, Object data, Object result, Object latch, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.result = result;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                UpdateUsernameTask task = (UpdateUsernameTask) this.owner;
                AppDataStore.showTwoFactorDialog(task.owner.main, false, (LoginData) this.data, new LatchCallback((AtomicBoolean) this.result, (CountDownLatch) this.latch, (byte) 1));
                return;
        }
    }
}
