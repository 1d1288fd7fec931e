package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Click listener that acts on a position: a row of a list (kind 2) or the position filter of the
 * transfer list (kind 3). kind picks the body and the types the fields hold.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final int position;
    public final Object data;
    public final Object extra;
    public final Object list;
    public final Object handlerData;
    public final Object callback;

    public PositionClickListener(Object target, int position, byte kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.data = null;
        this.extra = null;
        this.list = null;
        this.handlerData = null;
        this.callback = null;
    }

    /**
     * The filter list, the four element types, the activity, the four position buttons, the list
     * to refresh and the select-all icon.
     */
    public PositionClickListener(ArrayList filters, JSONArray elementTypes, BottomSheetActivity activity, ArrayList buttons, ChipInfo chipInfo, ImageView selectImage, byte kind) {
        this.kind = kind;
        this.target = filters;
        this.position = 0;
        this.data = elementTypes;
        this.extra = activity;
        this.list = buttons;
        this.handlerData = chipInfo;
        this.callback = selectImage;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                // A search result of the compare view: the player joins the comparison.
                MultiTypeAdapter2 adapter = (MultiTypeAdapter2) this.target;
                JSONObject element = (JSONObject) ((ArrayList) adapter.items).get(this.position);
                ((ComparePlayersView) adapter.source).addPlayer(element.optInt("id"));
                return;
            }
            case 3: {
                // The title of the position filter selects all four positions, or clears them all
                // when all four are already selected.
                ArrayList filters = (ArrayList) this.target;
                JSONArray elementTypes = (JSONArray) this.data;
                BottomSheetActivity activity = (BottomSheetActivity) this.extra;
                ArrayList buttons = (ArrayList) this.list;
                boolean allSelected = true;
                for (int i = 0; i < 4; i++) {
                    if (!filters.contains(elementTypes.optJSONObject(i).optString("singular_name_short"))) {
                        allSelected = false;
                        break;
                    }
                }
                for (int i = 0; i < 4; i++) {
                    boolean selected = filters.contains(elementTypes.optJSONObject(i).optString("singular_name_short"));
                    // updateFilterButtonState toggles the position it is given.
                    if (selected == allSelected) {
                        TransferListView.updateFilterButtonState(activity, filters, (MaterialButton) buttons.get(i), false);
                    }
                }
                ((ChipInfo) this.handlerData).onRefresh();
                TransferListView.updatePositionIcon(elementTypes, (ImageView) this.callback, filters);
                return;
            }
            default:
                return;
        }
    }
}
