package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

import org.json.JSONObject;

/**
 * Kind 0: the watchlist action of a player's sheet in the transfer list opens the player's info
 * panel, whose watchlist button adds him or takes him off. Kind 1: the list's title (the player
 * to be replaced) opens that player's sheet.
 */
public final class PlayerSheetClickListener implements View.OnClickListener {
    public final byte kind;
    public final TransferListView owner;
    public final JSONObject player;

    public PlayerSheetClickListener(TransferListView owner, JSONObject player, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                owner.activity.hideBottomSheet();
                ((ActivityMain) owner.activity).openPlayerInfo(player.optInt("id"), null);
                return;
            default:
                owner.showPlayerBottomSheet(player, false);
                return;
        }
    }
}
