/*
 * Runnable that passes its stored target and runnable to one of three static helpers, chosen by
 * the action code fixed at construction. It keeps no other state.
 */
package unnamed;

public final class AdViewRunnable implements Runnable {

    public final byte action;
    public final com.applovin.impl.adview.g target;
    public final Runnable runnable;

    public AdViewRunnable(com.applovin.impl.adview.g target, Runnable runnable, byte action) {
        this.action = action;
        this.target = target;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Actions 0 and 1 each pick their own helper. Every other value, including negative bytes,
        // falls through to the default helper.
        switch (action) {
            case 0:  com.applovin.impl.y1.d0(target, runnable);
                     break;
            case 1:  com.applovin.impl.y1.e0(target, runnable);
                     break;
            default: com.applovin.impl.y1.b0(target, runnable);
                     break;
        }
    }
}
