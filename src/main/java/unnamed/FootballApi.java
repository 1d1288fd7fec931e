package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Web endpoints of the football data service (fixtures, match details and stats, standings, team
 * stats and head to head). Paths are relative to the service's football/ base and take no token.
 * Ids are the service's own competition, season, team and match ids, not the fantasy game's.
 * Every call answers JSON, read by the callers as a plain body.
 */
public interface FootballApi {
    /**
     * Reads any absolute address through the same client, for the news feeds that answer JSON.
     */
    @GET
    Call<ResponseBody> getUrl(@Url String url);

    @GET("fixtures/{matchId}")
    Call<ResponseBody> getMatch(@Path("matchId") int matchId);

    @GET("stats/match/{matchId}")
    Call<ResponseBody> getMatchStats(@Path("matchId") int matchId);

    /**
     * Fixtures of a competition season kicking off between two yyyy-MM-dd dates (UTC). The answer
     * lists them under content, each with its teams.
     */
    @GET("fixtures?pageSize=100")
    Call<ResponseBody> getFixtures(@Query("compSeasons") int compSeasonId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * The ten latest finished fixtures of one team up to a yyyy-MM-dd date, for the form guide.
     */
    @GET("fixtures?statuses=C&sort=desc&pageSize=10")
    Call<ResponseBody> fetchTeamFixtures(@Query("teams") int teamId, @Query("endDate") String endDate);

    /**
     * The table of a competition season under tables[0].entries; detail picks how much of each
     * entry is sent.
     */
    @GET("standings")
    Call<ResponseBody> fetchStandings(@Query("compSeasons") int compSeasonId, @Query("detail") int detail);

    @GET("standings")
    Call<ResponseBody> fetchSeason(@Query("compSeasons") int compSeasonId, @Query("detail") int detail);

    @GET("teams?pageSize=100")
    Call<ResponseBody> getCompTeams(@Query("compSeasons") int compSeasonId);

    @GET("compseasons/gameweeks/{gameweek}")
    Call<ResponseBody> fetchGameweek(@Path("gameweek") int gameweek);

    /**
     * Head to head of two teams, given as "homeId,awayId".
     */
    @GET("stats/headtohead")
    Call<ResponseBody> fetchTeams(@Query("teams") String teamIds);

    @GET("stats/team/{teamId}")
    Call<ResponseBody> fetchTeamSeason(@Path("teamId") int teamId, @Query("compSeasons") int compSeasonId);

    /**
     * TV broadcasters of one gameweek's fixtures: under content, each entry names its fixture
     * and lists its broadcasters.
     */
    @GET("broadcasting-schedule/fixtures?pageSize=100")
    Call<ResponseBody> getBroadcasters(@Query("compSeasons") int compSeasonId, @Query("gameweeks") int gameweek);

    /**
     * A team's squad in a competition season as of a yyyy-MM-dd date: its players (name,
     * latestPosition) and officials (name, role), shown while a match has no team lists yet.
     */
    @GET("teams/{teamId}/compseasons/{compSeasonId}/staff")
    Call<ResponseBody> getTeamMatches(@Path("teamId") int teamId, @Path("compSeasonId") int compSeasonId, @Query("date") String date);
}
