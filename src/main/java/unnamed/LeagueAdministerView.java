/*
 * Screen for administering one league. The constructor logs a screen_view analytics event with the
 * league's id and scoring, inflates the league_administer layout into this FrameLayout, pads the
 * scroll view for the bottom inset and starts a LeagueFormLoader on the thread pool. None of the
 * public view fields are assigned in this class, and setLeagueCode is how code outside it fills
 * the code label.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import org.json.JSONObject;

public final class LeagueAdministerView extends FrameLayout {

    public final AsyncTask initTask;
    public final ActivityMain activity;
    public JSONObject league;
    public TextInputEditText codeInput;
    public TextInputEditText scoringInput;
    public TextInputEditText nameInput;
    public String scoring;
    public Button deleteButton;
    public Button saveButton;
    public View contentView;
    public TextView leagueCodeText;
    public CheckBox enabledCheckBox;
    public ImageButton copyButton;
    public ImageButton editButton;
    public AsyncTask loadTask;
    public int maxWidth;
    public int minWidth;
    public AutoCompleteTextView sportDropdown;
    public int gravity;

    public LeagueAdministerView(ActivityMain activity, JSONObject league) {
        super(activity);
        this.league = league;
        this.activity = activity;

        Bundle params = new Bundle();
        String className = activity.getClass().getSimpleName();
        params.putString("screen_class", className);
        String screenName = "ViewLeagueAdminister";
        params.putString("screen_name", screenName);
        params.putString("league_id", this.league.optString(""));
        // optString returns an empty string instead of null for a missing key, so the Bundle never
        // receives null here.
        params.putString("league_scoring", this.league.optString("scoring"));
        AppDataStore.logAnalyticsEvent(params, "screen_view");
        LayoutInflater.from(activity).inflate(R.layout.league_administer, this);
        AppDataStore.instance.applyBottomInsetPadding(this.findViewById(R.id.scrollView1), activity);
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of waiting on
        // the default serial queue.
        this.initTask = new LeagueFormLoader(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Static entry point that lets other classes reach the private setter below.
     */
    public static void setLeagueCode(LeagueAdministerView view, String code) {
        view.setLeagueCodeText(code);
    }

    private void setLeagueCodeText(String code) {
        // Does nothing while leagueCodeText is unset or when code is null or empty. For code ABC
        // the label reads League code: ABC, with ABC bold, 1.2 times larger and in the positive
        // text color.
        if (leagueCodeText != null && !TextUtils.isEmpty(code)) {
            StyledTextBuilder builder = new StyledTextBuilder("League code: ");
            builder.appendStyled(code, SpanFactory.bold(), SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(this.activity.getColor(AppDataStore.positiveTextColorRes)));
            leagueCodeText.setText(builder);
        }
    }
}
