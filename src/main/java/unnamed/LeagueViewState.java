package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.melvaria.ffm2.ActivityMain;

import org.json.JSONArray;

/**
 * The renew-leagues panel, opened from create/join: the leagues of last season that can be
 * renewed (or deleted), one row each, loaded when the panel opens.
 */
public class LeagueViewState extends FrameLayout {
    public final ActivityMain activity;
    public final Context context;
    /** Shown while the list loads. */
    public final ProgressBar loadingIndicator;
    /** The scrolling list, shown once leagues are there. */
    public final ScrollView renewalHolder;
    /** One renewable league row per league. */
    public final LinearLayout availableLeaguesHolder;
    /** The renewable leagues; null until loaded. */
    public JSONArray leagues;
    public AsyncTask loadTask;

    public LeagueViewState(ActivityMain activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        setBackgroundColor(activity.getColor(AppDataStore.surfaceColorRes));
        renewalHolder = new ScrollView(activity);
        renewalHolder.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        availableLeaguesHolder = new LinearLayout(activity);
        availableLeaguesHolder.setOrientation(LinearLayout.VERTICAL);
        availableLeaguesHolder.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
        renewalHolder.addView(availableLeaguesHolder, new ViewGroup.LayoutParams(-1, -2));
        addView(renewalHolder);
        loadingIndicator = new ProgressBar(activity);
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(-2, -2);
        center.gravity = Gravity.CENTER;
        addView(loadingIndicator, center);
        renewalHolder.setVisibility(View.GONE);
        // Any task type past the listed ones loads the renewable leagues.
        loadTask = new LoadTask(this, (byte) 10).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
