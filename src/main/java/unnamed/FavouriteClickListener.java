package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

import org.json.JSONObject;

/**
 * A favourite team or league row: a team opens its page, a head-to-head league its head-to-head
 * standings, any other league its classic standings. Kind 0 is a row of the favourites tab (info
 * is the league type), kind 1 a row of the tools page (info is the stored favourite JSON).
 */
public final class FavouriteClickListener implements View.OnClickListener {
    public final byte kind;
    public final BaseFragment fragment;
    public final boolean isTeam;
    public final String id;
    public final Object info;

    public FavouriteClickListener(BaseFragment fragment, boolean isTeam, String id, Object info, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.isTeam = isTeam;
        this.id = id;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        ActivityMain activity;
        String leagueType;
        switch (this.kind) {
            case 0:
                activity = ((FavouritesFragment) fragment).activity;
                leagueType = (String) info;
                break;
            default:
                activity = ((ToolsFragment) fragment).main;
                leagueType = info == null ? "" : ((JSONObject) info).optString("leagueType");
                break;
        }
        if (isTeam) {
            activity.openGameweekPage(id, null);
        } else if ("h2h".equals(leagueType)) {
            activity.openH2hStandings(id);
        } else {
            activity.openLeagueStandings(id, null);
        }
    }
}
