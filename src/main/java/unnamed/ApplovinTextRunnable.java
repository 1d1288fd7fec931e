/*
 * Runnable that holds a view object and a text string and, when run, passes both to one of two
 * static methods. The byte mode picks the method.
 */
package unnamed;

public final class ApplovinTextRunnable implements Runnable {
    public final byte mode;

    public final com.applovin.impl.y1 adView;
    public final String text;

    public ApplovinTextRunnable(com.applovin.impl.y1 adView, String text, byte mode) {
        this.mode = mode;
        this.adView = adView;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.impl.y1.h0(this.adView, this.text);
                return;
            // Every nonzero mode falls through to this call.
            default:
                com.applovin.impl.y1.a0(this.adView, this.text);
        }
    }
}
