package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;

/**
 * Taps on the transfer list. 0: "keep" in a player's sheet closes the list without a transfer.
 * 1: the bank figure explains itself. 2 and 4: the stat column header and the sort button open
 * the list of stats to sort by. 3: the filter button opens the position and team filters.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final byte kind;
    public final TransferListView owner;

    public FilterClickListener(TransferListView owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TransferListView owner = this.owner;
        BottomSheetActivity activity = owner.activity;
        switch (this.kind) {
            case 0:
                activity.hideBottomSheet();
                if (activity instanceof ActivityMain) {
                    ((ActivityMain) activity).closeTransferList(null);
                }
                return;
            case 1:
                AppDataStore.instance.showSnackbarWithoutAction(activity,
                        activity.getString(R.string.transfer_footer_bank) + " " + owner.bankText.getText(), -1, false);
                return;
            case 3: {
                AppUiUtils.hideKeyboardIfShown(activity);
                LayoutInflater inflater = LayoutInflater.from(activity);
                LinearLayout root = (LinearLayout) inflater.inflate(R.layout.bottomsheet, null);
                TextView title = AppDataStore.createCenteredTextView(activity);
                title.setText(R.string.transfer_list_filter);
                ((LinearLayout) root.findViewById(R.id.titleLayout)).addView(title);
                LinearLayout content = (LinearLayout) inflater.inflate(R.layout.transferlist_filters, null);
                TransferListView.setupPositionButtons(activity, content, owner.activeFilters, new MultiCallbackDispatcher(owner, (byte) 2));
                TransferListView.setupTeamsFilter(activity, content, owner.activeFilters, new MultiCallbackDispatcher(owner, (byte) 2));
                ((LinearLayout) root.findViewById(R.id.bottom_drawer)).addView(content);
                activity.showBottomSheet(root);
                return;
            }
            default: {
                ArrayList options = new ArrayList();
                for (int i = 0; i < owner.statDefinitions.length(); i++) {
                    options.add(owner.statDefinitions.optJSONObject(i).optString("full"));
                }
                AppUiUtils.showBottomSheet(activity, activity.getString(R.string.transfer_list_sort), options,
                        TransferListView.selectedStatIndex, new MultiCallbackDispatcher(owner, (byte) 2));
                return;
            }
        }
    }
}
