/*
 * Click listener that closes the activity's bottom sheet and then opens the player info screen for
 * the stored panel type, passing null as the second argument.
 */
package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Selects a branch in onClick, but all three branches make the same two calls, so any value
     * gives the same behaviour.
     */
    public final byte kind;
    public final ActivityMain activity;
    public final int typeOfPanel;

    public ActivityClickListener(ActivityMain activity, int typeOfPanel, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.typeOfPanel = typeOfPanel;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.activity.hideBottomSheet();
                this.activity.openPlayerInfo(this.typeOfPanel, null);
                return;
            case 1:
                this.activity.hideBottomSheet();
                this.activity.openPlayerInfo(this.typeOfPanel, null);
                return;
            default:
                this.activity.hideBottomSheet();
                this.activity.openPlayerInfo(this.typeOfPanel, null);
                return;
        }
    }
}
