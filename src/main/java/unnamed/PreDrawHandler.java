/*
 * Pre-draw listener with two modes, chosen by which constructor runs. Mode 0 fires a pair of
 * actions on the main thread once, the first time its anchor view is about to draw. Mode 1 keeps
 * adjusting a label's horizontal padding until it matches the wider of two views, and holds back
 * drawing until that padding is stable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.melvaria.ffm2.R;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawHandler implements ViewTreeObserver.OnPreDrawListener {
   /**
    * These generic fields are reused per mode. In mode 0 they hold a Handler, an AtomicReference
    * to the anchor and two actions; in mode 1 they hold the side view, root, label and observed
    * view.
    */
   public final Object handler;
   public final Object target;
   public final Object callbackOrText;
   public final Object callback;
   public final byte mode;

   public PreDrawHandler(View anchor, Action action, Action callback) {
      this.mode = 0;
      this.handler = new Handler(Looper.getMainLooper());
      this.target = new AtomicReference(anchor);
      this.callbackOrText = action;
      this.callback = callback;
   }

   public boolean onPreDraw() {
      switch(this.mode) {
         case 0:
            Handler mainHandler = (Handler)this.handler;
            AtomicReference viewRef = (AtomicReference)this.target;
            Action firstAction = (Action)this.callbackOrText;
            Action frontAction = (Action)this.callback;
            // getAndSet(null) lets only the first pre-draw do the work, even if the listener fires
            // again before its removal takes effect.
            View view = (View)viewRef.getAndSet((Object)null);
            if (view != null) {
               view.getViewTreeObserver().removeOnPreDrawListener(this);
               mainHandler.post(firstAction);
               // Posted at the front after action was posted at the back, so callback runs before
               // action.
               mainHandler.postAtFrontOfQueue(frontAction);
            }

            return true;
         default:
            TextView label = (TextView)this.callbackOrText;
            View sideView = (View)this.handler;
            View root = (View)this.target;
            View observedView = (View)this.callback;
            // Example: a side view 120 px wide and a price layout 80 px wide give padding 120 on
            // both sides.
            int padding = Math.max(sideView.getWidth(), (root.findViewById(R.id.priceLayout)).getWidth());
            if (label.getPaddingLeft() == padding && label.getPaddingRight() == padding) {
               ViewTreeObserver observer = observedView.getViewTreeObserver();
               observer.removeOnPreDrawListener(this);
               return true;
            } else {
               label.setPadding(padding, label.getPaddingTop(), padding, label.getPaddingBottom());
               // Returning false cancels this frame so layout reruns with the new padding. The
               // next pass finds 120 already set, removes the listener and lets drawing proceed.
               return false;
            }
      }
   }

   public PreDrawHandler(View sideView, View root, TextView label, View observedView) {
      this.mode = 1;
      this.handler = sideView;
      this.target = root;
      this.callbackOrText = label;
      this.callback = observedView;
   }
}
