/*
 * Defers a call into com.inmobi.media.no so it runs on whatever thread executes this Runnable,
 * passing the stored view and AdMetaInfo on unchanged.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;

public final class AdMetaInfoRunnable implements Runnable {
    public final byte kind;
    public final com.inmobi.media.no imaVideoView;
    public final AdMetaInfo adInfo;


    public AdMetaInfoRunnable(com.inmobi.media.no view, AdMetaInfo adMetaInfo, byte b2) {
        this.kind = b2;
        this.imaVideoView = view;
        this.adInfo = adMetaInfo;
    }


    @Override
    public final void run() {
        int b = kind;
        AdMetaInfo info = this.adInfo;
        com.inmobi.media.no view = this.imaVideoView;
        // A kind of 0 goes to a; every other byte value goes to b.
        switch (b){
            case 0: com.inmobi.media.no.a(view, info);break;
            default: com.inmobi.media.no.b(view, info);
        }
    }
}
