package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvaria.ffm2.R;

/**
 * The score row at the top of the fixture screen, found in root: both teams' names, badges,
 * scores and scorers, the centre text (kickoff time or "-"), the status lines and the half-time
 * score. finished is set once the match has a score to show.
 */
public final class MatchRowViews {
    public final FixtureDetailView detail;
    public final TextView homeName;
    public final TextView awayName;
    public final ImageView homeBadge;
    public final ImageView awayBadge;
    public final TextView homeScore;
    public final TextView awayScore;
    public final TextView centerText;
    public final TextView statusText;
    public final TextView shortStatus;
    public final TextView halfTimeText;
    public final TextView homeScorers;
    public final TextView awayScorers;
    public boolean finished;

    public MatchRowViews(FixtureDetailView detail, View root) {
        this.detail = detail;
        homeName = root.findViewById(R.id.homeName);
        awayName = root.findViewById(R.id.awayName);
        homeBadge = root.findViewById(R.id.homeBadge);
        awayBadge = root.findViewById(R.id.awayBadge);
        homeScore = root.findViewById(R.id.homeScore);
        awayScore = root.findViewById(R.id.awayScore);
        centerText = root.findViewById(R.id.centerText);
        statusText = root.findViewById(R.id.statusText);
        shortStatus = root.findViewById(R.id.shortStatus);
        halfTimeText = root.findViewById(R.id.halfTimeText);
        homeScorers = root.findViewById(R.id.homeScorers);
        awayScorers = root.findViewById(R.id.awayScorers);
    }
}
