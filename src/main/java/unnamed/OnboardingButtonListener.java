/*
 * Moves the onboarding pager forward or dismisses the guide. Both the last-page case and skip end
 * in close(), which hands the dismissal to whichever host activity shows the guide.
 */
package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;

/**
 * The buttons under the onboarding pages: 0 next (on the last page it closes the guide), 1 skip.
 */
public final class OnboardingButtonListener implements View.OnClickListener {
    public final OnboardingView onboardingView;
    public final byte kind;

    public OnboardingButtonListener(OnboardingView onboardingView, byte kind) {
        this.onboardingView = onboardingView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // With three pages and index 1 shown, next is 2 and the pager moves there. On
                // index 2, next is 3, which is not below 3, so the guide closes. A pager without
                // an adapter closes too.
                int next = this.onboardingView.viewPager.getCurrentItem() + 1;
                if (this.onboardingView.viewPager.getAdapter() != null && next < this.onboardingView.viewPager.getAdapter().getItemCount()) {
                    this.onboardingView.viewPager.setCurrentItem(next);
                    return;
                }
                close();
                return;
            }
            default:
                close();
                return;
        }
    }

    private void close() {
        BottomSheetActivity activity = this.onboardingView.activity;
        // A host other than the main or login activity makes close do nothing.
        if (activity instanceof ActivityMain) {
            ((ActivityMain) activity).closeOnboarding();
        } else if (activity instanceof ActivityLogin) {
            ((ActivityLogin) activity).closeOnboarding();
        }
    }
}
