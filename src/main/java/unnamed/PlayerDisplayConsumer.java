/*
 * Applies a newly chosen display mode to one of two grid fragments, chosen by kind. It stores the
 * mode as a preference under a per-grid key, redraws that grid, then calls the activity's
 * deferUpdate. Kind 0 expects a TransferGridFragment and any other kind a PointsGridFragment; a
 * mismatched fragment fails the cast in accept.
 */
package unnamed;

import com.melvaria.ffm2.ActivityMain;

import java.util.function.Consumer;

public final class PlayerDisplayConsumer implements Consumer {
    public final byte kind;
    public final BaseFragment fragment;
    public final ActivityMain activityMain;

    public PlayerDisplayConsumer(BaseFragment baseFragment, ActivityMain activityMain, byte kind) {
        this.kind = kind;
        this.fragment = baseFragment;
        this.activityMain = activityMain;
    }

    @Override
    public final void accept(Object obj) {
        byte kind = this.kind;
        ActivityMain activityMain = this.activityMain;
        BaseFragment baseFragment = this.fragment;
        switch (kind) {
            case 0:
                TransferGridFragment transferGridFragment = (TransferGridFragment) baseFragment;
                DisplayMode displayMode = (DisplayMode) obj;
                // A null fragment throws here, before the preference changes.
                transferGridFragment.getClass();
                AppDataStore.instance.changePreference("transfersPlayerDisplay", displayMode);
                transferGridFragment.notifyGridChanged();
                activityMain.deferUpdate();
                return;
            default:
                PointsGridFragment pointsGridFragment = (PointsGridFragment) baseFragment;
                DisplayMode displayMode2 = (DisplayMode) obj;
                AppDataStore.instance.changePreference("pointsPlayerDisplay", displayMode2);
                pointsGridFragment.refreshGrid();
                activityMain.deferUpdate();
                return;
        }
    }
}
