/*
 * Builds a frame view that shows a team on a pitch-style grid for one gameweek. The constructor
 * logs a screen-view analytics event, inflates the layout, styles the card, title and subtitle
 * from the shared data store, wires a footer button to a navigation listener and starts a
 * background load task. Taps and long taps on player cells either open that player's info screen
 * or show an explanation sheet built from the substitutes and starters arrays held in fields.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.android.material.card.MaterialCardView;

public final class DreamTeamView extends FrameLayout
        implements View.OnLongClickListener, View.OnClickListener
{
    public final ActivityMain mainActivity;
    public final GridView gridView;
    public final View backgroundView;
    public final ProgressBar progressBar;
    public final MaterialCardView cardView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final LinearLayout footerButton;
    /**
     * Passed to the explanation sheet on a short tap; this constructor does not set them, so they
     * stay null until assigned.
     */
    public JSONArray substitutesJson;
    public JSONArray startersJson;
    public JSONObject teamJson;
    public AsyncTask loadTask;
    public int pendingLoads = 0;
    /**
     * When true, a short tap opens player info just like a long tap; when false, it opens the
     * explanation sheet.
     */
    public boolean selectionMode = false;
    public MenuItem menuItem;
    public ArrayList items;
    public int gameweek;
    public final int teamId;
    public int selectedIndex;

    public DreamTeamView(ActivityMain context, int gw, int teamId)
    {
        super(context);

        mainActivity = context;
        Bundle params = new Bundle();
        params.putString("screen_class", context.getClass().getSimpleName());
        params.putString("screen_name", "ViewDreamTeam");
        params.putLong("gameweek", gw);
        AppDataStore.logAnalyticsEvent(params, "screen_view");

        gameweek = gw;
        this.teamId = teamId;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.dreamteam, this);

        gridView = findViewById(R.id.image_grid_view);
        backgroundView = findViewById(R.id.background);
        AppDataStore dataStore = AppDataStore.instance;
        // The pitch-colour preference defaults to false, so unless it is set the background gets
        // the generated gradient; the grid gets the cropped grid drawable either way.
        if (!dataStore.prefs.getBoolean("background_color_pitch", false))
        {
            backgroundView.setBackground(AppDataStore.createBackgroundGradient(context));
        }
        gridView.setBackground(context.getDrawable(R.drawable.grid_back_crop));
        progressBar = findViewById(R.id.progressBar1);

        cardView = findViewById(R.id.cardView1);
        dataStore.applyContentPadding(cardView);
        titleView = findViewById(R.id.textView1);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
        // Sizes are in raw pixels from the shared base size, and shifting the scaled height left
        // by two makes each text view four scaled rows tall.
        titleView.setHeight(dataStore.getScaledHeight() << 2);
        subtitleView = findViewById(R.id.textView2);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
        subtitleView.setHeight(dataStore.getScaledHeight() << 2);
        imageView = findViewById(R.id.imageView1);

        footerButton = PointsGridFragment.createTitleBar(context, true);
        footerButton.setOnClickListener(
                new NavigationClickListener(this, (byte) 22));

        // The thread pool executor lets this load run beside other AsyncTasks instead of queueing
        // on the serial default; the handle is kept in loadTask.
        loadTask = new LoadTask(this, (byte) 5)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    // handle click on an item
    @Override
    public void onClick(View view)
    {
        if (selectionMode)
        {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // The cast requires every clicked view to be a player cell; its id goes to
            // openPlayerInfo with a null second argument.
            int elementId = ((PlayerCellView) view)
                    .getPlayerId();
            mainActivity.openPlayerInfo(elementId, null);
        }
        else
        {
            PointsGridFragment.showExplainSheet(view, substitutesJson, startersJson);
        }
    }

    // long-tap
    @Override
    public boolean onLongClick(View view)
    {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        int elementId = ((PlayerCellView) view)
                .getPlayerId();
        mainActivity.openPlayerInfo(elementId, null);
        // Returning true consumes the long press, so the click handler does not also run for it.
        return true;
    }
}
