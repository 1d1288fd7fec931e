/*
 * Runnable that, when run, calls one of two static methods on a captured r3 target, picked by a
 * byte action.
 */
package unnamed;

public final class MediaActionRunnable implements Runnable {
    public final byte action;

    public final com.inmobi.media.r3 target;

    public MediaActionRunnable(com.inmobi.media.r3 target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        byte action = this.action;
        com.inmobi.media.r3 target = this.target;
        // Only action 0 calls r3.c; any other byte value, negatives included, goes to r3.b.
        switch (action) {
            case 0:
                com.inmobi.media.r3.c(target);
                return;
            default:
                com.inmobi.media.r3.b(target);
                return;
        }
    }
}
