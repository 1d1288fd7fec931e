package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands a dialog's answer back to a thread waiting on a latch, switching on kind. Kind 1: the
 * two-factor prompt that the request interceptor waits for; the answer (a Boolean) goes into the
 * flag before the latch is released, so the waiting thread reads it after await returns.
 */
public final class LatchCallback implements SliderCallback {
    public final AtomicBoolean result;
    public final CountDownLatch latch;
    public final byte kind;

    public LatchCallback(AtomicBoolean result, CountDownLatch latch, byte kind) {
        this.result = result;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void onValue(Object obj) {
        switch (this.kind) {
            default:
                this.result.set(Boolean.TRUE.equals(obj));
                this.latch.countDown();
                return;
        }
    }
}
