package unnamed;

import org.json.JSONArray;

import java.util.Date;

/**
 * One match of a gameweek as the fixtures list shows it: the two teams, the score (or the kickoff
 * time before the match starts) and the match's statistics.
 */
public final class FixtureItem {
    public int homeTeam;
    public int awayTeam;
    public String homeName;
    public String awayName;
    /** "2 - 0" once started; the kickoff time before. */
    public CharSequence score;
    public boolean notStarted;
    /** The match's id at the football data service. */
    public int matchId;
    public Date kickoff;
    public JSONArray stats;
}
