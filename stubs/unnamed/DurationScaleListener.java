// Stand-in for the dynamic-animation library's animator-duration-scale listener (not served;
// merged build name DurationScaleListener): keeps the frame handler's scale current.
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public void onChanged(float scale) {
        AnimationFrameHandler.getInstance().durationScale = scale;
    }
}
