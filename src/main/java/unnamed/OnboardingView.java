/*
 * Onboarding screen inflated into a FrameLayout with a swipeable page carousel, tab indicators and
 * next and skip buttons. On creation it logs a screen_view analytics event, applies padding and
 * system bar appearance, and connects the pager, adapter, tabs and buttons. A page-change callback
 * receives the adapter and both buttons so they can react as pages change.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvaria.ffm2.R;

public final class OnboardingView extends FrameLayout {
    public final BottomSheetActivity activity;
    /**
     * Not set by this constructor.
     */
    public Handler handler;
    public final ViewPager2 viewPager;

    public OnboardingView(final BottomSheetActivity bottomSheetActivity) {
        super(bottomSheetActivity);
        this.activity = bottomSheetActivity;
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", bottomSheetActivity.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewOnboarding");
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");
        // Because a root is passed, inflate returns this view, so the later findViewById calls on
        // this and on inflate search the same tree.
        View inflate = LayoutInflater.from(bottomSheetActivity).inflate(R.layout.onboarding, this);
        View findViewById = inflate.findViewById(R.id.parentLayout);
        AppDataStore appDataStore = AppDataStore.instance;
        appDataStore.applyTopPadding(findViewById);
        appDataStore.applyContentPadding(findViewById);
        // The insets listener is added only when the padding calls left both top and bottom
        // padding at zero.
        if (findViewById.getPaddingTop() == 0 && findViewById.getPaddingBottom() == 0) {
            InsetsCompatHelper.setOnApplyWindowInsetsListener(findViewById, new ClickCallback(this, findViewById, (byte) 3));
        }
        AppDataStore.setSystemBarsAppearance(bottomSheetActivity, Boolean.TRUE);
        this.viewPager = (ViewPager2) inflate.findViewById(R.id.viewPager);
        // Keeps up to 8 pages on each side of the current one built and attached.
        this.viewPager.setOffscreenPageLimit(8);
        final byte b = 1;
        final MultiTypeAdapter2 multiTypeAdapter2 = new MultiTypeAdapter2(this);
        this.viewPager.setAdapter(multiTypeAdapter2);
        final Button button = (Button) findViewById(R.id.nextBtn);
        final byte b2 = 0;
        // Both buttons share one listener class; the byte picks the action, 0 for next and 1 for
        // skip.
        button.setOnClickListener(new OnboardingButtonListener(this, b2));
        final Button button2 = (Button) findViewById(R.id.skipBtn);
        button2.setOnClickListener(new OnboardingButtonListener(this, b));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // Passing true makes the mediator rebuild the tabs when the adapter's data changes; attach
        // must be called before the tabs follow the pager.
        TabLayoutMediator scrollRefreshHelper = new TabLayoutMediator(tabLayout, this.viewPager, true, new CallbackDispatcher2((byte)1));
        scrollRefreshHelper.attach();
        this.viewPager.registerOnPageChangeCallback(new CarouselPageAnimator(this, multiTypeAdapter2, button, button2));
    }
}
