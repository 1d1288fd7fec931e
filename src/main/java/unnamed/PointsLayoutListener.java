package unnamed;

import com.melvaria.ffm2.ActivityMain;

/**
 * Kind 0: once the points page has been laid out again without the banner, its pages are laid out
 * to the new height.
 */
public final class PointsLayoutListener implements ChipInfo {
    public final ActivityMain activity;
    public final byte kind;

    public PointsLayoutListener(ActivityMain activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        if (activity.pointsPage != null && activity.pointsPage.pager != null) {
            activity.pointsPage.pager.requestLayout();
        }
    }
}
