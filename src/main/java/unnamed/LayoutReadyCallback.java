package unnamed;

import com.melvaria.ffm2.ActivitySquadSelection;

/**
 * Kind 1: once the squad grid has been measured again without the banner, its rows are drawn to
 * the new height.
 */
public final class LayoutReadyCallback implements ChipInfo {
    public final ActivitySquadSelection activity;
    public final byte kind;

    public LayoutReadyCallback(ActivitySquadSelection activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        activity.squadGrid.invalidateViews();
    }
}
