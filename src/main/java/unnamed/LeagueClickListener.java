package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.melvaria.ffm2.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks on the create/join league pages. Kind 0 serves the join page: Button1 opens the private
 * league form (join by code), Button2 the public league choice, Button3 and Button4 join a public
 * classic or head-to-head league, button3 joins with the typed code and ffmLeaguebtn joins the
 * app's own league. Kind 1 serves the create page: Button1 and Button2 open the classic and
 * head-to-head forms, button1 creates the league and button2 goes back to the choice.
 */
public final class LeagueClickListener implements View.OnClickListener {
    public final CreateJoinLeagueView view;
    public final byte kind;

    public LeagueClickListener(CreateJoinLeagueView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View clicked) {
        CreateJoinLeagueView view = this.view;
        int id = clicked.getId();
        switch (this.kind) {
            case 0:
                if (id == R.id.Button1) {
                    view.leagueName = "private";
                    view.page1Layout.setVisibility(View.GONE);
                    view.page2Layout.setVisibility(View.VISIBLE);
                } else if (id == R.id.Button2) {
                    view.page1Layout.setVisibility(View.GONE);
                    view.page3Layout.setVisibility(View.VISIBLE);
                } else if (id == R.id.Button3 || id == R.id.Button4) {
                    view.leagueName = "public";
                    view.leaguePassword = id == R.id.Button3 ? "c" : "h";
                    view.joinTask = new LeagueTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (id == R.id.button3) {
                    view.nameInputLayout.setError(null);
                    if (TextUtils.isEmpty(view.nameInputEdit.getText())) {
                        view.nameInputLayout.setError(view.activity.getString(R.string.league_error_code_required));
                        return;
                    }
                    view.leagueName = "private";
                    view.joinTask = new LeagueTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (id == R.id.ffmLeaguebtn) {
                    view.joinTask = new LeagueTask(view, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                return;
            default:
                if (id == R.id.Button1 || id == R.id.Button2) {
                    boolean h2h = id == R.id.Button2;
                    view.leaguePassword = h2h ? "h" : "c";
                    view.leagueLayout.setVisibility(View.GONE);
                    view.sizeLayout.setVisibility(h2h ? View.GONE : View.VISIBLE);
                    view.optionsLayout.setVisibility(h2h ? View.VISIBLE : View.GONE);
                } else if (id == R.id.button2) {
                    view.sizeLayout.setVisibility(View.GONE);
                    view.optionsLayout.setVisibility(View.GONE);
                    view.leagueLayout.setVisibility(View.VISIBLE);
                } else if (id == R.id.button1) {
                    createLeague(view);
                }
                return;
        }
    }

    /**
     * Checks the name and sends the league: the name (typed twice alike), the start gameweek,
     * and for head-to-head the knockout rounds and size (0 sends null, meaning none).
     */
    public static void createLeague(CreateJoinLeagueView view) {
        view.passwordLayout.setError(null);
        view.confirmLayout.setError(null);
        String name = view.passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            view.passwordLayout.setError(view.activity.getString(R.string.league_error_name_required));
            return;
        }
        if (!name.equals(view.confirmInput.getText().toString().trim())) {
            view.confirmLayout.setError(view.activity.getString(R.string.league_error_name_mismatch));
            return;
        }
        boolean h2h = "h".equals(view.leaguePassword);
        String prefix = view.activity.getString(R.string.common_label_gameweek_prefix);
        JSONObject body = new JSONObject();
        try {
            body.put("name", name);
            body.put("admin_entry", AppDataStore.instance.getManagerId());
            String startText = (h2h ? view.typeDropdown : view.sizeDropdown).getText().toString();
            body.put("start_event", AppDataStore.getEventIdByName(startText.replace(prefix, "")));
            if (h2h) {
                body.put("ko_rounds", view.selectedModeIndex == 0 ? JSONObject.NULL : view.selectedModeIndex);
                String size = view.selectedTypeIndex == 0 ? null
                        : String.valueOf(CreateJoinLeagueView.createDropdownAdapter(view.activity, view.selectedModeIndex).getItem(view.selectedTypeIndex));
                body.put("max_entries", size == null ? JSONObject.NULL : Integer.parseInt(size));
            } else {
                body.put("has_cup", true);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        view.createTask = new LeagueCreateTask(view, body, h2h ? "h" : "c").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
