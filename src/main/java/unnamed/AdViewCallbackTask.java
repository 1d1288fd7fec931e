/*
 * Defers one of two static calls on com.applovin.impl.x2 until run() is invoked, passing along the
 * flag, listener and ad captured at construction. Kind 0 selects F, and any other kind selects O.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class AdViewCallbackTask implements Runnable {
   public final boolean flag;
   public final MaxAdViewAdListener listener;
   public final MaxAd ad;
   public final byte kind;

   public AdViewCallbackTask(boolean flag, MaxAdViewAdListener listener, MaxAd ad, byte kind) {
      this.kind = kind;
      this.flag = flag;
      this.listener = listener;
      this.ad = ad;
   }

   public void run() {
      switch(this.kind) {
         case 0:
            com.applovin.impl.x2.F(this.flag, this.listener, this.ad);
            break;
         default:
            com.applovin.impl.x2.O(this.flag, this.listener, this.ad);
      }

   }
}
