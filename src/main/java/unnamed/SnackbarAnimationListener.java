/*
 * Animator listener that sends a snackbar's shown and hidden events to an ActionHandler; the mode
 * byte chooses what it does. Modes 1 and 2 also fade the content layout's a and b views in or out
 * when the animation starts. When the animation ends, modes 0 and 2 call onViewHidden and every
 * other mode calls onViewShown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {

  public final byte mode;
  public final ActionHandler manager;

  public SnackbarAnimationListener(ActionHandler manager, byte mode) {
    this.mode = mode;
    this.manager = manager;
  }

  public SnackbarAnimationListener(ActionHandler manager, int ignored, byte mode) {
    this.mode = mode;
    this.manager = manager;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    switch(mode) {
      default:
        super.onAnimationStart(animator);
        break;

      case 1: {
        // Fade the content in during the last part of the show animation.
        SnackbarContentLayout content = manager.contentLayout;
        int totalDuration = manager.animationDuration;
        int fadeDuration = manager.fadeInDuration;
        content.a.setAlpha(0.0F);
        TimeInterpolator interpolator = content.d;
        // The start delay is the total duration minus the fade length, so the fade ends together
        // with a show animation that starts at the same moment. For example, 250 ms total with a
        // 180 ms fade starts the fade at 70 ms.
        long startDelay = totalDuration - fadeDuration;
        content.a.animate().alpha(1.0F).setDuration(fadeDuration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        // b is faded only while its visibility is 0 (View.VISIBLE).
        if (content.b.getVisibility() == 0) {
          content.b.setAlpha(0.0F);
          content.b.animate().alpha(1.0F).setDuration(fadeDuration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        }
        break;
      }

      case 2: {
        SnackbarContentLayout content = manager.contentLayout;
        int fadeDuration = manager.fadeOutDuration;
        content.a.setAlpha(1.0F);
        TimeInterpolator interpolator = content.d;
        // Hiding fades out at once over the fade-out duration with no delay. Alpha is set to 1
        // first, so the fade starts from fully visible.
        content.a.animate().alpha(0.0F).setDuration(fadeDuration).setInterpolator(interpolator).setStartDelay(0L).start();
        if (content.b.getVisibility() == 0) {
          content.b.setAlpha(1.0F);
          content.b.animate().alpha(0.0F).setDuration(fadeDuration).setInterpolator(interpolator).setStartDelay(0L).start();
        }
        break;
      }
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    switch(mode) {

      default:
        manager.onViewShown();
        break;

      case 0:
        manager.onViewHidden();
        break;

      case 1:
        manager.onViewShown();
        break;

      case 2:
        manager.onViewHidden();
        break;
    }
  }
}
