/*
 * Requests the notes off the main thread and, back on it, appends one text row per note to the
 * matching team's layout; doInBackground passes the answer's teams array to onPostExecute, or null
 * on any failure.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.TextView;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the game's set-piece notes (team/set-piece-notes/) for the set-piece takers screen and
 * adds each team's notes under its takers, in the team's detail layout. The teams of the answer
 * are matched by id to the teams list, whose order the screen's rows follow.
 */
public final class SetPieceNotesTask extends AsyncTask<Void, Void, JSONArray> {
    public final PieceTakersView view;

    public SetPieceNotesTask(PieceTakersView view) {
        this.view = view;
    }

    @Override
    public final JSONArray doInBackground(Void... params) {
        try {
            AppDataStore store = AppDataStore.instance;
            // execute() blocks until the answer arrives, which is allowed here because
            // doInBackground runs off the main thread.
            retrofit2.Response response = store.getApiService().getSetPieceNotes(store.getAccessToken()).execute();
            // A failed status or an empty body gives null, which onPostExecute takes as nothing to
            // add.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return new JSONObject(((ResponseBody) response.body()).string()).optJSONArray("teams");
        } catch (Exception e) {
            // Any exception, a JSON parse error included, is kept in the store's lastError before
            // null is returned.
            AppDataStore.instance.lastError = e;
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(JSONArray teams) {
        if (teams == null || isCancelled()) {
            return;
        }
        JSONArray teamList = AppDataStore.instance.getTeams();
        // Index i walks the teams list and dataLayouts together and stops at the shorter one, so
        // with 20 teams and 18 layouts only the first 18 get notes.
        for (int i = 0; i < teamList.length() && i < view.dataLayouts.size(); i++) {
            int teamId = teamList.optJSONObject(i).optInt("id");
            for (int t = 0; t < teams.length(); t++) {
                JSONObject team = teams.optJSONObject(t);
                if (team == null || team.optInt("id") != teamId) {
                    continue;
                }
                JSONArray notes = team.optJSONArray("notes");
                for (int n = 0; notes != null && n < notes.length(); n++) {
                    TextView note = new TextView(view.activity);
                    // Unit 0 is pixels, so each note is drawn at 90% of the base text size.
                    note.setTextSize(0, AppDataStore.baseTextSize * 0.9f);
                    note.setTextColor(view.activity.getColor(AppDataStore.actionColorRes));
                    note.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
                    note.setText(notes.optJSONObject(n).optString("info_message"));
                    ((ViewGroup) view.dataLayouts.get(i)).addView(note);
                }
            }
        }
    }
}
