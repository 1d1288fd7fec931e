package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * A player of one transfer in the transfer history: kind 0 the player bought, kind 1 the player
 * sold. A tap opens his panel.
 */
public final class PlayerClickListener2 implements View.OnClickListener {
    public final byte kind;
    public final TransferHistoryView view;
    public final JSONObject transfer;

    public PlayerClickListener2(TransferHistoryView view, JSONObject transfer, byte kind) {
        this.kind = kind;
        this.view = view;
        this.transfer = transfer;
    }

    @Override
    public final void onClick(View clicked) {
        int playerId;
        switch (this.kind) {
            case 0:
                playerId = transfer.optInt("element_in");
                break;
            default:
                playerId = transfer.optInt("element_out");
                break;
        }
        view.activity.openPlayerInfo(playerId, null);
    }
}
