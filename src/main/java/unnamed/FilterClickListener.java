/*
 * Turns taps on the transfer list into actions on the owning TransferListView, keeping no state of
 * its own: every branch reads or writes the owner's fields, such as activeFilters, the price
 * range, the bank label and the stat definitions. The filter branch builds a bottom sheet and
 * wires each control back to the owner, so the list refreshes while the sheet stays open. The
 * position filter, the team filter and the sort list all report picks through a
 * MultiCallbackDispatcher of kind 2 on the same owner.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps on the transfer list. 0: "keep" in a player's sheet closes the list without a transfer.
 * 1: the bank figure explains itself. 2 and 4: the stat column header and the sort button open
 * the list of stats to sort by. 3: the filter button opens the list, price, position and team
 * filters.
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
                // Only ActivityMain has closeTransferList; any other host just loses the sheet.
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
                // The generic sheet frame holds the title in titleLayout and, further down, the
                // filter content in bottom_drawer.
                LinearLayout root = (LinearLayout) inflater.inflate(R.layout.bottomsheet, null);
                TextView title = AppDataStore.createCenteredTextView(activity);
                title.setText(R.string.transfer_list_filter);
                ((LinearLayout) root.findViewById(R.id.titleLayout)).addView(title);
                LinearLayout content = (LinearLayout) inflater.inflate(R.layout.transferlist_filters, null);
                TransferListView.setupPositionButtons(activity, content, owner.activeFilters, new MultiCallbackDispatcher(owner, (byte) 2));
                TransferListView.setupTeamsFilter(activity, content, owner.activeFilters, new MultiCallbackDispatcher(owner, (byte) 2));
                // The list buttons (tags 0 to 3, as toggleFilterButton reads them) switch the list
                // and reset the price range; the range applies when a thumb is let go.
                RangeSlider slider = (RangeSlider) content.findViewById(R.id.rangeSlider);
                TextView minText = (TextView) content.findViewById(R.id.textView1);
                TextView maxText = (TextView) content.findViewById(R.id.textView2);
                int[] lists = {R.string.transfer_filter_all_players, R.string.transfer_filter_my_team, R.string.transfer_filter_watchlist, R.string.transfer_filter_team_of_the_week};
                // Index i ties together the button id, its tag and its label, so btn3 gets tag 2
                // and the watchlist text.
                for (int i = 0; i < 4; i++) {
                    MaterialButton button = (MaterialButton) content.findViewById(i == 0 ? R.id.btn1 : i == 1 ? R.id.btn2 : i == 2 ? R.id.btn3 : R.id.btn4);
                    button.setTag(i);
                    owner.toggleFilterButton(button, true, false);
                    button.setOnClickListener(new ClickHandler(owner, activity.getString(lists[i]), content, button, slider, minText, maxText, (byte) 3));
                }
                slider.setLabelFormatter(new CallbackDispatcher2((byte) 7));
                // The slider and its two labels start from the owner's current range before any
                // listener is attached.
                owner.updatePriceSlider(slider, minText, maxText);
                // On thumb release the slider hands over its values as a list of Floats, index 0
                // the lower bound and 1 the upper. They are stored on the owner and the range is
                // marked as no longer the default, then the list and both labels are refreshed.
                slider.addOnSliderTouchListener(new SliderChangeListener(values -> {
                    owner.useDefaultPriceRange = false;
                    owner.minPrice = (Float) ((List) values).get(0);
                    owner.maxPrice = (Float) ((List) values).get(1);
                    owner.refreshList();
                    owner.updatePriceLabels(minText, maxText);
                }, (byte) 1));
                ((LinearLayout) root.findViewById(R.id.bottom_drawer)).addView(content);
                // The sheet is shown only after the title and the content have been added.
                activity.showBottomSheet(root);
                return;
            }
            default: {
                // This branch serves kinds 2, 4 and any other kind. It lists one "full" name per
                // stat definition in their stored order, so a picked position equals the stat's
                // index, and selectedStatIndex marks the current one.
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
