// Stand-in for a library holder of a latch to wait on (not served; merged name).
package unnamed;

import java.util.concurrent.CountDownLatch;

public class LatchHolder {
    public final CountDownLatch latch;

    public LatchHolder(CountDownLatch latch) {
        this.latch = latch;
    }
}
