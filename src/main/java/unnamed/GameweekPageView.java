/*
 * Frame layout holding a pager and a points grid controller; setGameweek shows the first pager
 * page and has the controller load the given gameweek.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.melvaria.ffm2.ActivityMain;

import org.json.JSONObject;

public final class GameweekPageView extends FrameLayout {
	public ActivityMain activity;
	public ViewPager2 pager;
	public LeaguesFragment tabs;
	/**
	 * Static and empty by default; LeagueLoadTask uses it, and cachedEntryJson, only when it is
	 * non-empty.
	 */
	public static String entryId = "";
	public static int gameweek = -1;
	public LeaguesFragment2 tabLayout;
	public PointsGridFragment gameweekController;
	public static JSONObject cachedEntryJson;

	public void setGameweek(int val) {
		this.pager.setCurrentItem(0);
		this.gameweekController.loadGameweek(val);
	}

	public GameweekPageView(Context context) {
		super(context);
	}
}
