package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picks in the league administration form's dropdowns: kind 0 the starting gameweek (its
 * position in the list), kind 1 who may see the league code (a all, l league members, p admin).
 */
public final class FormItemClickListener implements AdapterView.OnItemClickListener {
    public final byte kind;
    public final LeagueFormLoader loader;

    public FormItemClickListener(LeagueFormLoader loader, byte kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LeagueAdministerView form = (LeagueAdministerView) loader.host;
        switch (this.kind) {
            case 0:
                form.minWidth = position;
                return;
            default:
                form.scoring = position == 0 ? "a" : position == 1 ? "l" : "p";
                return;
        }
    }
}
