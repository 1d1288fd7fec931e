/*
 * Runs work after the first draw of a view: the first onDraw attaches a LayoutListener to the
 * view's tree observer and posts the callback to the front of the main looper's queue. Later draws
 * do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class DrawOnceListener implements ViewTreeObserver.OnDrawListener {
    public final AtomicReference viewRef;
    public final Action callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DrawOnceListener(View view, Action callback) {
        viewRef = new AtomicReference(view);
        this.callback = callback;
    }

    @Override
    public final void onDraw() {
        // getAndSet(null) lets exactly one onDraw claim the view, even when draws repeat or race.
        Object andSet = viewRef.getAndSet(null);
        if (andSet == null) {
            return;
        }
        ((View) andSet).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, (View) andSet, (byte) 0));
        handler.postAtFrontOfQueue(callback);
    }
}
