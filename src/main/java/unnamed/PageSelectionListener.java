package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of the app's pager listeners: a ViewPager2 page change callback whose three hooks are
 * overridden as needed.
 */
public abstract class PageSelectionListener extends ViewPager2.OnPageChangeCallback {
}
