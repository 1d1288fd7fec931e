/*
 * Declares the game's web endpoints as a Retrofit interface, so each method only builds a Call
 * that the caller must execute or enqueue. Path segments and query values come from the
 * parameters, and request bodies arrive as ready-built RequestBody objects. The interface holds no
 * state of its own.
 */
package unnamed;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Web endpoints of the fantasy game. Paths are relative and end in a slash. Signed-in calls pass
 * the session token as the X-API-Authorization header. Methods with no token parameter send none.
 * The Referer and X-Requested-With headers are fixed per method and differ between methods, so
 * copy them as they stand when adding a call. Call<Void> calls ignore the response body.
 */
public interface FantasyApi {
	/**
	 * One of five calls with no token parameter, together with the three fixture calls and
	 * getPriceChanges.
	 */
	@GET("bootstrap-static/")
	@Headers("X-Requested-With: XMLHttpRequest")
	Call<ResponseBody> getBootstrapStatic();

	/**
	 * Takes only the token; unlike the entry calls, its path carries no entry id.
	 */
	@GET("me/")
	@Headers("X-Requested-With: XMLHttpRequest")
	Call<ResponseBody> getMe(@Header("X-API-Authorization") String token);

	/**
	 * Entry ids are passed as strings and substituted straight into the path, for example
	 * entry/123/history/.
	 */
	@GET("entry/{entryId}/history/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getEntryHistory(@Header("X-API-Authorization") String token, @Path("entryId") String entryId);

	@GET("entry/{entryId}/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getMyTeam(@Header("X-API-Authorization") String token, @Path("entryId") String entryId);

	/**
	 * Uses the my-team/ path rather than getMyTeam's entry/ path and sends no X-Requested-With
	 * header; updateMyTeam posts to this same path.
	 */
	@GET("my-team/{entryId}/")
	@Headers("Referer: https://fantasy.premierleague.com/my-team")
	Call<ResponseBody> getMyTeamDetails(@Header("X-API-Authorization") String token, @Path("entryId") String entryId);

	/**
	 * The gameweek is an int path segment, so entry 123 in gameweek 5 becomes
	 * entry/123/event/5/picks/.
	 */
	@GET("entry/{entryId}/event/{gameweek}/picks/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getEntryPicks(@Header("X-API-Authorization") String token, @Path("entryId") String entryId, @Path("gameweek") int gameweek);

	@GET("entry/{entryId}/transfers/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getEntryTransfers(@Header("X-API-Authorization") String token, @Path("entryId") String entryId);

	@GET("entry/{entryId}/transfers-latest/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getLatestTransfers(@Header("X-API-Authorization") String token, @Path("entryId") String entryId);

	/**
	 * Returns Call<Void>, so callers can only check the response status, not read a body.
	 */
	@POST("entry-create/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<Void> createEntry(@Header("X-API-Authorization") String token, @Body RequestBody body);

	/**
	 * Shares its path with addToWatchlist; only the HTTP method, DELETE here and POST there, tells
	 * removal from addition.
	 */
	@DELETE("watchlist/{playerId}/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> removeFromWatchlist(@Header("X-API-Authorization") String token, @Path("playerId") int playerId);

	@POST("watchlist/{playerId}/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> addToWatchlist(@Header("X-API-Authorization") String token, @Path("playerId") int playerId);

	@GET("element-summary/{playerId}/")
	@Headers("Referer: https://fantasy.premierleague.com/my-team")
	Call<ResponseBody> getPlayerSummary(@Header("X-API-Authorization") String token, @Path("playerId") int playerId);

	/**
	 * Sends phase, page_standings and page_new_entries as query values; getH2hStandings takes its
	 * two page numbers in the opposite order, so positional arguments must not be copied between
	 * them.
	 */
	@GET("leagues-classic/{leagueId}/standings/")
	@Headers("Referer: https://fantasy.premierleague.com/my-team")
	Call<ResponseBody> getClassicLeagueStandings(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId, @Query("phase") int phase, @Query("page_standings") int pageStandings, @Query("page_new_entries") int pageNewEntries);

	@GET("leagues-h2h/{leagueId}/standings/")
	@Headers("Referer: https://fantasy.premierleague.com/my-team")
	Call<ResponseBody> getH2hStandings(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId, @Query("page_new_entries") int pageNewEntries, @Query("page_standings") int pageStandings);

	/**
	 * page and gameweek are boxed Integer values; Retrofit leaves out a query parameter whose
	 * value is null, so passing null drops that filter.
	 */
	@GET("leagues-h2h-matches/league/{leagueId}/")
	@Headers("Referer: https://fantasy.premierleague.com/my-team")
	Call<ResponseBody> getH2hMatches(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId, @Query("page") Integer page, @Query("entry") String player, @Query("event") Integer gameweek);

	@GET("leagues-renewable/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getRenewableLeagues(@Header("X-API-Authorization") String token);

	/**
	 * Reads the entries of one league, named by a string id in the path.
	 */
	@GET("league/{leagueId}/entries/")
	@Headers("Referer: https://fantasy.premierleague.com/my-team")
	Call<ResponseBody> getLeagueEntries(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId);

	@GET("event-status/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getEventStatus(@Header("X-API-Authorization") String token);

	/**
	 * Takes no arguments and sends no token, fetching the fixtures/ path with no query.
	 */
	@GET("fixtures/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getFixtures();

	/**
	 * The future=1 query is fixed in the relative path itself rather than passed as a parameter.
	 */
	@GET("fixtures/?future=1")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getFutureFixtures();

	/**
	 * Same path as getFixtures with an added event query, for example fixtures/?event=5.
	 */
	@GET("fixtures/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getFixturesForGameweek(@Query("event") int gameweek);

	/**
	 * Posts the caller's body to the same path that getMyTeamDetails reads from.
	 */
	@POST("my-team/{entryId}/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> updateMyTeam(@Header("X-API-Authorization") String token, @Path("entryId") String entryId, @Body RequestBody body);

	/**
	 * Has no gameweek segment, unlike getDreamTeam, which appends the gameweek number to the same
	 * path.
	 */
	@GET("dream-team/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getDreamTeamOverall(@Header("X-API-Authorization") String token);

	@GET("dream-team/{gameweek}/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getDreamTeam(@Header("X-API-Authorization") String token, @Path("gameweek") int gameweek);

	/**
	 * The gameweek number forms the middle path segment, as in event/5/live/.
	 */
	@GET("event/{gameweek}/live/")
	@Headers({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getLiveGameweek(@Header("X-API-Authorization") String token, @Path("gameweek") int gameweek);

	/**
	 * Sends no token and a Referer that differs from every other call.
	 */
	@GET("stats/price-changes/")
	@Headers("Referer: https://fantasy.premierleague.com/price-changes")
	Call<ResponseBody> getPriceChanges();

	/**
	 * Posts the caller's body and, like the other Call<Void> methods, yields only a status.
	 */
	@POST("transfers/")
	@Headers({"Referer: https://fantasy.premierleague.com/a/squad/transfers", "X-Requested-With: XMLHttpRequest"})
	Call<Void> submitTransfers(@Header("X-API-Authorization") String token, @Body RequestBody body);

	/**
	 * leagueScoring fills in part of a path segment, so "classic" with league 42 becomes
	 * leagues-classic/42/.
	 */
	@GET("leagues-{leagueScoring}/{leagueId}/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getLeague(@Header("X-API-Authorization") String token, @Path("leagueScoring") String scoring, @Path("leagueId") String leagueId);

	/**
	 * Same scoring substitution as getLeague, but without a league id, because the league is
	 * created from the body.
	 */
	@POST("leagues-{leagueScoring}/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<Void> createLeague(@Header("X-API-Authorization") String token, @Path("leagueScoring") String scoring, @Body RequestBody body);

	/**
	 * PUT to the same path that getLeague reads, with the new settings in the body.
	 */
	@PUT("leagues-{leagueScoring}/{leagueId}/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<Void> updateLeague(@Header("X-API-Authorization") String token, @Path("leagueScoring") String scoring, @Path("leagueId") String leagueId, @Body RequestBody body);

	/**
	 * A POST with no body; the league id in the path is the only input besides the token.
	 */
	@POST("league/{leagueId}/leave/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<Void> leaveLeague(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId);

	/**
	 * leagueType is substituted like leagueScoring, and the body goes to leagues-{type}/join/.
	 */
	@POST("leagues-{leagueType}/join/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> joinLeague(@Header("X-API-Authorization") String token, @Path("leagueType") String leagueType, @Body RequestBody body);

	/**
	 * The search text travels as the search query value on the league's search-entries path.
	 */
	@GET("league/{leagueId}/search-entries/")
	@Headers("Referer: https://fantasy.premierleague.com/leagues")
	Call<ResponseBody> searchLeagueEntries(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId, @Query("search") String query);

	/**
	 * Reads the league's code; regenerateLeagueCode posts to a child of this path.
	 */
	@GET("league/{leagueId}/code/")
	@Headers("Referer: https://fantasy.premierleague.com/leagues")
	Call<ResponseBody> getLeagueCode(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId);

	@POST("league/{leagueId}/code/regenerate/")
	@Headers("Referer: https://fantasy.premierleague.com/leagues")
	Call<ResponseBody> regenerateLeagueCode(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId);

	/**
	 * Reads the cup status of one league, named by a string id in the path.
	 */
	@GET("league/{leagueId}/cup-status/")
	@Headers("Referer: https://fantasy.premierleague.com/leagues")
	Call<ResponseBody> getLeagueCupStatus(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId);

	@GET("team/set-piece-notes/")
	@Headers("Referer: https://fantasy.premierleague.com/leagues")
	Call<ResponseBody> getSetPieceNotes(@Header("X-API-Authorization") String token);

	/**
	 * Issues a DELETE with no body on the renewable-league path for the given id.
	 */
	@DELETE("leagues-renewable/{leagueId}/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<Void> updateLeagueRenewable(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId);

	/**
	 * Ban and unban are sibling POST paths under bans/, each with its own body from the caller.
	 */
	@POST("league/{leagueId}/bans/ban/")
	@Headers("Referer: https://fantasy.premierleague.com/leagues")
	Call<Void> banFromLeague(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId, @Body RequestBody body);

	@POST("league/{leagueId}/bans/unban/")
	@Headers("Referer: https://fantasy.premierleague.com/leagues")
	Call<Void> unbanFromLeague(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId, @Body RequestBody body);

	/**
	 * Takes only the token and returns the response body unparsed.
	 */
	@GET("stats/best-classic-private-leagues/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getBestClassicPrivateLeagues(@Header("X-API-Authorization") String token);

	@GET("stats/most-valuable-teams/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> getMostValuableTeams(@Header("X-API-Authorization") String token);

	/**
	 * A POST with no body on the league's renew/ child path.
	 */
	@POST("leagues-renewable/{leagueId}/renew/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<Void> renewLeague(@Header("X-API-Authorization") String token, @Path("leagueId") String leagueId);

	/**
	 * The path carries no league id, so the leagues to delete are named only in the body.
	 */
	@POST("leagues-private/delete/")
	@Headers({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	Call<Void> deletePrivateLeagues(@Header("X-API-Authorization") String token, @Body RequestBody body);

	/**
	 * A PUT whose body holds the entry changes; unlike most update calls it returns a
	 * ResponseBody.
	 */
	@PUT("entry-update/")
	@Headers({"Referer: https://fantasy.premierleague.com/a/entry/details", "X-Requested-With: XMLHttpRequest"})
	Call<ResponseBody> updateEntry(@Header("X-API-Authorization") String token, @Body RequestBody body);
}
