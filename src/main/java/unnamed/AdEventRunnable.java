/*
 * Runnable that holds a handler and ad metadata and, when run, passes both to one of two static
 * calls on the handler's class. The byte mode set at construction picks the call.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;

public final class AdEventRunnable implements Runnable {
    public final byte mode;

    public final com.inmobi.media.w6 adMediaHandler;
    public final AdMetaInfo adMetaInfo;

    public AdEventRunnable(com.inmobi.media.w6 adMediaHandler, AdMetaInfo adMetaInfo, byte mode) {
        this.mode = mode;
        this.adMediaHandler = adMediaHandler;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.inmobi.media.w6.b(this.adMediaHandler, this.adMetaInfo);
                return;
            // Any mode other than 0 takes this branch, not only 1.
            default:
                com.inmobi.media.w6.a(this.adMediaHandler, this.adMetaInfo);
        }
    }
}
