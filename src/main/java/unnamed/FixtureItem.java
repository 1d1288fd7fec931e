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
    /** The match's id at the football data service, looked up by its two clubs. */
    public int matchId;
    /** The id the game gives for the match at the football data service (pulse_id). */
    public int pulseId;
    public Date kickoff;
    public JSONArray stats;
}
