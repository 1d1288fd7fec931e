package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * The transfer history's toggle between costs (first button) and points (second button): the
 * transfers page is filled again for the checked one.
 */
public final class ToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final TransferHistoryView view;

    public ToggleListener(TransferHistoryView view) {
        this.view = view;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        view.showPoints = group.indexOfChild(group.findViewById(checkedId)) == 1;
        if (view.showPoints) {
            view.loadPointsForFinishedEvents();
        }
        view.refreshPage(0);
    }
}
