package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.melvaria.ffm2.R;

/**
 * Follows the onboarding pages: on the last page skip is hidden and next reads "OK", as it then
 * closes the guide.
 */
public final class CarouselPageAnimator extends ViewPager2.OnPageChangeCallback {
    public final OnboardingView onboardingView;
    public final MultiTypeAdapter2 adapter;
    public final Button nextButton;
    public final Button skipButton;

    public CarouselPageAnimator(OnboardingView onboardingView, MultiTypeAdapter2 adapter, Button nextButton, Button skipButton) {
        this.onboardingView = onboardingView;
        this.adapter = adapter;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
    }

    @Override
    public final void onPageSelected(int position) {
        boolean last = position >= this.adapter.getItemCount() - 1;
        this.skipButton.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        this.nextButton.setText(last ? R.string.common_button_ok : R.string.common_button_next);
    }
}
