/*
 * Page-change listener for an onboarding ViewPager2. It animates the newly selected page and
 * manages two buttons and a delayed task on the OnboardingView's shared handler. Each selection
 * clears whatever that handler still has queued before deciding whether to post a new task, so
 * selections never stack pending tasks.
 */
package unnamed;

import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.melvaria.ffm2.R;

public final class PagerHolder extends ViewPager2.OnPageChangeCallback {
    public final Button leftButton;
    public final Button rightButton;
    public final OnboardingView onboardingView;

    public PagerHolder(OnboardingView onboardingView, MultiTypeAdapter2 multiTypeAdapter2, Button button, Button button2) {
        this.leftButton = button;
        this.rightButton = button2;
        this.onboardingView = onboardingView;
    }

    @Override
    public final void onPageSelected(int i) {
        OnboardingView onboardingView = this.onboardingView;
        ViewPager2 viewPager2 = onboardingView.viewPager;
        // Pages are found by a view tag equal to their position. A page that is not found gives
        // null and skips all the animations.
        LinearLayout linearLayout = (LinearLayout) viewPager2.findViewWithTag(Integer.valueOf(i));
        if (linearLayout != null) {
            // Resetting scale first restarts the slow 5 s zoom to 1.1, even for a page that was
            // shown and zoomed before.
            linearLayout.setScaleX(1.0f);
            linearLayout.setScaleY(1.0f);
            linearLayout.animate().scaleX(1.1f).scaleY(1.1f).setDuration(5000L).start();
            if (i < 7) {
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f));
                animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
                // Starting at 4800 ms and lasting 200 ms, the shrink-and-fade ends at 5000 ms,
                // matching the 5000 ms delay posted below; fillAfter keeps the page hidden
                // afterwards.
                animationSet.setStartOffset(4800L);
                animationSet.setDuration(200L);
                animationSet.setFillAfter(true);
                linearLayout.startAnimation(animationSet);
            }
            int childCount = linearLayout.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                AnimationSet animationSet2 = new AnimationSet(true);
                animationSet2.addAnimation(new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f));
                animationSet2.addAnimation(new AlphaAnimation(0.0f, 1.0f));
                animationSet2.setInterpolator(new OvershootInterpolator());
                // Children appear one after another: child k starts at (k+1)*300 ms, so the third
                // child (k=2) starts at 900 ms and ends at 1400 ms.
                animationSet2.setStartOffset((i2 + 1) * 300);
                animationSet2.setDuration(500L);
                linearLayout.getChildAt(i2).startAnimation(animationSet2);
            }
            if (i == 4) {
                // Only page 4 plays a MotionLayout transition between two constraint sets, with a
                // listener attached first.
                MotionLayout motionLayout = (MotionLayout) linearLayout.findViewById(R.id.constraintLayout);
                motionLayout.setTransitionListener(new Utils((byte) 21));
                motionLayout.A(R.id.f442, R.id.f433);
                motionLayout.D();
            }
        }
        Handler handler = onboardingView.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The last page hides the buttons and stops the auto-advance timer
        boolean lastPage = viewPager2.getCurrentItem() == 7;
        Button button = this.leftButton;
        Button button2 = this.rightButton;
        if (lastPage) {
            // Visibility 4 is View.INVISIBLE, which keeps the buttons' layout space; 0 is VISIBLE.
            button.setVisibility(4);
            button2.setVisibility(4);
        } else {
            button.setVisibility(0);
            button2.setVisibility(0);
            // The no-argument Handler binds to the calling thread's Looper, here the UI thread
            // that runs page callbacks.
            onboardingView.handler = new Handler();
            onboardingView.handler.postDelayed(new RunnableDispatcher(this, (byte) 28), 5000L);
        }
    }
}
