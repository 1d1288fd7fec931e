/*
 * Keeps a view visually in place while the window insets animate. onPrepare records the view's
 * screen Y before layout, and onStart measures it again after layout and offsets it back with
 * translationY. onProgress hands each frame's insets and running animation states to the host, and
 * onEnd clears the offset. Per-animation state lives in a map keyed by the platform animation,
 * created on first use and removed on end.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationProxy extends WindowInsetsAnimation.Callback {
  public List<InsetsAnimationState> animationsView;
  public ArrayList<InsetsAnimationState> animations;
  public final HashMap<WindowInsetsAnimation, InsetsAnimationState> animationStates;
  public final ViewTranslationCallback host;

  public InsetsAnimationProxy(ViewTranslationCallback host) {
    // Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation is not passed on to child views.
    super(0);
    this.host = host;
    this.animationStates = new HashMap<>();
  }

  public final InsetsAnimationState getOrCreateState(WindowInsetsAnimation windowInsetsAnimation) {
    InsetsAnimationState state = animationStates.get(windowInsetsAnimation);
    if (state == null) {
      state = new InsetsAnimationState(0, null, 0L);
      // The platform-backed impl is attached only from API 30; onProgress calls setFraction on it.
      if(Build.VERSION.SDK_INT >= 30) {
        state.impl = new PlatformAnimationImpl(windowInsetsAnimation);
      }

      animationStates.put(windowInsetsAnimation, state);
    }

    return state;
  }

  @Override
  public void onEnd(WindowInsetsAnimation animation) {
    this.getOrCreateState(animation);
    ((View) this.host.view).setTranslationY(0.0F);
    this.animationStates.remove(animation);
  }

  @Override
  public void onPrepare(WindowInsetsAnimation animation) {
    this.getOrCreateState(animation);
    View view = (View) this.host.view;
    int[] loc = (int[]) this.host.location;
    view.getLocationOnScreen(loc);
    this.host.startY = loc[1];
  }

  @Override
  public WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
    if(this.animations == null) {
      // The list and its unmodifiable view are created once, then reused by clearing on later
      // frames.
      this.animationsView = Collections.unmodifiableList(this.animations = new ArrayList<>(runningAnimations.size()));
    } else {
      this.animations.clear();
    }

    // Walking from the end stores the states in reverse order of runningAnimations.
    for(int i = runningAnimations.size() - 1; i >= 0; i--) {
      WindowInsetsAnimation animation = (WindowInsetsAnimation) runningAnimations.get(i);
      InsetsAnimationState state = this.getOrCreateState(animation);
      state.impl.setFraction(animation.getFraction());
      this.animations.add(state);
    }

    InsetsSnapshot snapshot = InsetsSnapshot.fromPlatform(insets, (View) null);
    this.host.onProgress(snapshot, this.animationsView);
    WindowInsets result = snapshot.toPlatform();

    return result;
  }

  @Override
  public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation,
                                              WindowInsetsAnimation.Bounds bounds) {
    this.getOrCreateState(windowInsetsAnimation);

    InsetValues lower = InsetValues.of(bounds.getLowerBound());
    InsetValues upper = InsetValues.of(bounds.getUpperBound());
    View view = (View) this.host.view;
    int[] win = (int[]) this.host.location;
    view.getLocationOnScreen(win);

    // Example: a startY of 1500 and an endY of 900 give a translation of 600, so the view is drawn
    // where it was before layout.
    int endY = win[1];
    view.setTranslationY(this.host.translationY = this.host.startY - endY);

    WindowInsetsHelper.doNothing();

    return WindowInsetsHelper.createBounds(lower.toPlatform(), upper.toPlatform());
  }
}
