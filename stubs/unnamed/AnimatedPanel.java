// Stand-in for the list library's fast scroller (an internal under the merged build's name): the scroll thumbs of a list, shown and hidden with an animation.
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AnimatedPanel {
    public RecyclerView recyclerView;
    public View hostView;
    public Drawable primaryDrawable;
    public Drawable secondaryDrawable;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int minExtent;
    public int viewWidth;
    public int viewHeight;
    public boolean verticalScrollable;
    public boolean horizontalScrollable;
    public int verticalThumbOffset;
    public int verticalThumbLength;
    public int horizontalThumbOffset;
    public int horizontalThumbLength;
    /** 0 hidden, 1 visible, 2 dragging. */
    public byte state;
    /** 0 out, 1 fading in, 2 in, 3 fading out. */
    public int animationState;

    public void setState(int state) {
        this.state = (byte) state;
        if (hostView != null) {
            hostView.invalidate();
        }
    }

    /** Shows (1) or hides (0) the thumbs, fading them. */
    public void animateTo(int target) {
        setState(target);
        animationState = target == 0 ? 3 : 1;
        showHideAnimator.cancel();
        if (target == 0) {
            showHideAnimator.setFloatValues(1f, 0f);
        } else {
            showHideAnimator.setFloatValues(0f, 1f);
        }
        showHideAnimator.start();
    }
}
