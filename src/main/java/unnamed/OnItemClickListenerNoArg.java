package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.melvaria.ffm2.ActivityRegister;
import com.melvaria.ffm2.ActivitySquadSelection;

/**
 * A pick from a dropdown. 0: the register form's country: its id is kept in the form's pendingUrl
 * and its error is cleared. 1: the squad selection's team, whose error is cleared the same way.
 */
public final class OnItemClickListenerNoArg implements AdapterView.OnItemClickListener {
    public final ActivityRegister activity;
    public final ActivitySquadSelection squadActivity;
    public final byte kind;

    public OnItemClickListenerNoArg(ActivityRegister activity, byte kind) {
        this.activity = activity;
        this.squadActivity = null;
        this.kind = kind;
    }

    public OnItemClickListenerNoArg(ActivitySquadSelection squadActivity, byte kind) {
        this.activity = null;
        this.squadActivity = squadActivity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 1:
                AppUiUtils.clearError(this.squadActivity.secondInputLayout);
                return;
            default:
                // The picked country's id is what the form sends; until one is picked the form
                // asks for it.
                Object picked = parent.getItemAtPosition(position);
                for (org.json.JSONObject country : this.activity.countries) {
                    if (country.optString("displayName").equals(picked)) {
                        this.activity.pendingUrl = country.optString("id");
                    }
                }
                AppUiUtils.clearError(this.activity.countryInputLayout);
                return;
        }
    }
}
