package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * Click on a row of a MultiTypeAdapter. Kind 5 opens the player sheet of the transfer list row at
 * position, offering the player for transfer.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final byte kind;

    public AdapterClickListener(MultiTypeAdapter adapter, int position, byte kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                TransferListView transferList = (TransferListView) this.adapter.owner;
                transferList.showPlayerBottomSheet((JSONObject) transferList.filteredElements.get(this.position), true);
                return;
            }
            default:
                return;
        }
    }
}
