/*
 * Long-click handler that resets a group of filter buttons in one gesture. It walks the first four
 * JSON entries and calls updateFilterButtonState with false for each button whose entry's short
 * name is in the selected items. It does the same for the confirm button, then refreshes the panel
 * and updates the position icon from items.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import org.json.JSONArray;

public final class ButtonLongClickListener implements View.OnLongClickListener {

    public final ArrayList buttons;
    public final MaterialButton confirmButton;
    public final BottomSheetActivity activity;
    public final ArrayList items;
    public final JSONArray jsonItems;
    public final ChipInfo panel;
    public final ImageView imageView;

    public ButtonLongClickListener(ArrayList items, JSONArray jsonItems, BottomSheetActivity activity, ArrayList buttons, MaterialButton confirmButton, ChipInfo panel, ImageView imageView) {
        this.items = items;
        this.jsonItems = jsonItems;
        this.activity = activity;
        this.buttons = buttons;
        this.confirmButton = confirmButton;
        this.panel = panel;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Index i addresses both jsonItems and buttons, so they must be in the same order and hold
        // at least four entries. Past the array's end optJSONObject returns null, and optString
        // would then throw.
        for (int i = 0; i < 4; i++) {
            if (items.contains(jsonItems.optJSONObject(i).optString("singular_name_short"))) {
                TransferListView.updateFilterButtonState(activity, items, (MaterialButton)buttons.get(i), false);
            }
        }

        // The confirm button is updated after the loop whether or not any filter matched.
        TransferListView.updateFilterButtonState(activity, items, confirmButton, false);
        // Refresh and icon update come last so they see any change the calls above made to items.
        panel.onRefresh();
        TransferListView.updatePositionIcon(jsonItems, imageView, items);
        return true;
    }
}
