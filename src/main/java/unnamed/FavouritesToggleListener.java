/*
 * Switches the tools favourites sheet between its teams and leagues lists when a toggle button is
 * checked, and changes the title and add button text to match the visible list; the fragment is
 * held only to look up strings.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.melvaria.ffm2.R;

/**
 * The teams/leagues toggle of the tools favourites sheet: the checked button's list shows, and
 * the title and the add button follow it.
 */
public final class FavouritesToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final ToolsFragment fragment;
    public final LinearLayout teams;
    public final LinearLayout leagues;
    public final TextView title;
    public final MaterialButton addButton;

    public FavouritesToggleListener(ToolsFragment fragment, LinearLayout teams, LinearLayout leagues, TextView title, MaterialButton addButton) {
        this.fragment = fragment;
        this.teams = teams;
        this.leagues = leagues;
        this.title = title;
        this.addButton = addButton;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also reports the previous button being unchecked; acting only on the checked
        // one keeps each switch to a single update.
        if (!isChecked) {
            return;
        }
        // Only btn1 means teams; any other checked id shows the leagues list.
        boolean showTeams = checkedId == R.id.btn1;
        teams.setVisibility(showTeams ? View.VISIBLE : View.GONE);
        leagues.setVisibility(showTeams ? View.GONE : View.VISIBLE);
        title.setText(fragment.getString(showTeams ? R.string.tools_favourite_teams_title : R.string.tools_favourite_leagues_title));
        addButton.setText(fragment.getString(showTeams ? R.string.tools_label_add_favourite_team : R.string.tools_label_add_favourite_league));
    }
}
