package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.melvaria.ffm2.ActivitySquadSelection;
import com.melvaria.ffm2.R;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Creates the user's entry from the squad selection screen: the 15 picked players, the team name
 * and the favourite club. On success a dialog tells so and its button (DialogClickListener2 kind 2)
 * goes on to the main screen, or restarts the app when restart is set; a failure shows the
 * connection error and leaves the squad as it is.
 */
public final class LoginState extends AsyncTask {
    public final Activity activity;
    public final boolean restart;
    public boolean failed;
    public AppDialog progressDialog;

    public LoginState(ActivitySquadSelection activity, boolean restart) {
        this.activity = activity;
        this.restart = restart;
    }

    @Override
    public final void onPreExecute() {
        progressDialog = AppDataStore.showProgressDialog(activity, 0);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ActivitySquadSelection squad = (ActivitySquadSelection) activity;
        try {
            AppDataStore store = AppDataStore.instance;
            JSONObject data = new JSONObject();
            data.put("name", squad.editText.getText().toString().trim());
            // The dropdown lists the clubs by name in the static data's order, so the chosen name
            // is looked up there for its id. No match sends no favourite club.
            String club = squad.dropdownView.getText().toString();
            JSONArray teams = store.getTeams();
            Object favourite = JSONObject.NULL;
            for (int i = 0; i < teams.length(); i++) {
                if (teams.optJSONObject(i).optString("name").equals(club)) {
                    favourite = teams.optJSONObject(i).optInt("id");
                    break;
                }
            }
            data.put("favourite_team", favourite);
            JSONArray picks = new JSONArray();
            ArrayList<CellData> cells = squad.cells;
            for (CellData cell : cells) {
                picks.put(new JSONObject().put("element", cell.elementId));
            }
            data.put("picks", picks);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
            Response response = store.getApiService().createEntry(store.getAccessToken(), body).execute();
            if (!response.isSuccessful()) {
                failed = true;
            }
        } catch (Exception e) {
            AppDataStore.instance.lastError = e;
            e.printStackTrace();
            failed = true;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        progressDialog.dismiss();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (failed) {
            failed = false;
            AppDataStore.instance.createConnectionErrorDialog(activity, null);
            return;
        }
        AppDialog dialog = new DialogBuilder(activity).create();
        dialog.setTitle(activity.getString(R.string.squad_selection_title));
        dialog.setMessage(activity.getString(R.string.squad_selection_message_created));
        dialog.setCancelable(false);
        dialog.setButton(-1, dialog.getContext().getString(R.string.common_button_ok), new DialogClickListener2(this, (byte) 2));
        AppDataStore.instance.showDialog(dialog);
    }
}
