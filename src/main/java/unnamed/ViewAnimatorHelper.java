/*
 * Drives a view's ViewPropertyAnimator while holding the view only weakly, so the helper does not
 * keep the view alive. Each method does nothing once the view has been collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorHelper {

    public final WeakReference viewRef;

    public ViewAnimatorHelper(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void setAlpha(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    public final void cancel2() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long j) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(j);
        }
    }

    /**
     * A null callback clears any animator listener; otherwise the callback is wrapped together
     * with the view in a CloseAnimatorListener.
     */
    public final void setListener2(CloseCallback callback) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            if (callback != null) {
                view.animate().setListener(new CloseAnimatorListener(callback, view));
                return;
            }
            view.animate().setListener(null);
        }
    }

    public final void setTranslationY(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }
}
