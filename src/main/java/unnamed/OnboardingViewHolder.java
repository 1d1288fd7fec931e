package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One onboarding page. The adapter sets pageView to the page's inner layout.
 */
public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public View pageView;

    public OnboardingViewHolder(View view) {
        super(view);
    }
}
