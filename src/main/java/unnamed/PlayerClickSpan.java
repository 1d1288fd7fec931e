package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A player's name in the fixture screen's lineups: in the accent colour, without underline, and a
 * tap opens that player's panel. teamId is kept for the caller (-1 when not known).
 */
public final class PlayerClickSpan extends ClickableSpan {
    public final FixtureDetailView view;
    public final int playerId;
    public final int teamId;

    public PlayerClickSpan(FixtureDetailView view, int playerId, int teamId) {
        this.view = view;
        this.playerId = playerId;
        this.teamId = teamId;
    }

    @Override
    public final void onClick(View widget) {
        view.activity.openPlayerInfo(playerId, null);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setColor(view.activity.getColor(AppDataStore.accentColor));
        paint.setUnderlineText(false);
    }
}
