/*
 * ViewPager2 page callback whose behavior depends on mode. Mode 0 reacts to the idle scroll state
 * and to a changed selection; any other mode only moves focus when a page is selected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerCallback extends PageSelectionListener {

    public final byte mode;

    public final ViewPager2 pager;

    public PagerCallback(ViewPager2 viewPager2, byte b) {
        this.mode = b;
        this.pager = viewPager2;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.mode) {
            case 0:
                // State 0 is the idle scroll state; every other state does nothing.
                if (i == 0) {
                    this.pager.f();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.mode) {
            case 0:
                ViewPager2 viewPager2 = this.pager;
                // The stored index and the t.t() call happen only when the selection actually
                // changed.
                if (viewPager2.d != i) {
                    viewPager2.d = i;
                    viewPager2.t.t();
                    return;
                }
                return;
            default:
                ViewPager2 viewPager22 = this.pager;
                viewPager22.clearFocus();
                // Clearing focus did not succeed, move it to the inner view
                if (viewPager22.hasFocus()) {
                    // 2 is View.FOCUS_FORWARD.
                    viewPager22.j.requestFocus(2);
                    return;
                }
                return;
        }
    }
}
