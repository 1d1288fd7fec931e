package unnamed;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Web endpoints of the fantasy game. Paths are relative and end in a slash. Signed-in calls pass
 * the session token as the X-API-Authorization header. Methods with no token parameter send none.
 * The Referer and X-Requested-With headers are fixed per method and differ between methods, so
 * copy them as they stand when adding a call. HttpCall<Void> calls ignore the response body.
 */
public interface FantasyApi {
	/**
	 * Takes no token and sends no authorization header.
	 */
	@HttpGet("bootstrap-static/")
	@StaticHeaders("X-Requested-With: XMLHttpRequest")
	HttpCall<ResponseBody> getBootstrapStatic();

	@HttpGet("me/")
	@StaticHeaders("X-Requested-With: XMLHttpRequest")
	HttpCall<ResponseBody> getMe(@HeaderParam("X-API-Authorization") String token);

	@HttpGet("entry/{entryId}/history/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getEntryHistory(@HeaderParam("X-API-Authorization") String token, @PathParam("entryId") String entryId);

	/**
	 * This reads entry/{entryId}/, not my-team/. getMyTeamDetails reads my-team/{entryId}/.
	 */
	@HttpGet("entry/{entryId}/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getMyTeam(@HeaderParam("X-API-Authorization") String token, @PathParam("entryId") String entryId);

	@HttpGet("my-team/{entryId}/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/my-team")
	HttpCall<ResponseBody> getMyTeamDetails(@HeaderParam("X-API-Authorization") String token, @PathParam("entryId") String entryId);

	@HttpGet("entry/{entryId}/event/{gameweek}/picks/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getEntryPicks(@HeaderParam("X-API-Authorization") String token, @PathParam("entryId") String entryId, @PathParam("gameweek") int gameweek);

	@HttpGet("entry/{entryId}/transfers/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getEntryTransfers(@HeaderParam("X-API-Authorization") String token, @PathParam("entryId") String entryId);

	@HttpGet("entry/{entryId}/transfers-latest/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getLatestTransfers(@HeaderParam("X-API-Authorization") String token, @PathParam("entryId") String entryId);

	@HttpPost("entry-create/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<Void> createEntry(@HeaderParam("X-API-Authorization") String token, @BodyParam RequestBody body);

	/**
	 * Add and remove share this path and differ only in the method, DELETE here and POST below.
	 */
	@HttpDelete("watchlist/{playerId}/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> removeFromWatchlist(@HeaderParam("X-API-Authorization") String token, @PathParam("playerId") int playerId);

	@HttpPost("watchlist/{playerId}/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> addToWatchlist(@HeaderParam("X-API-Authorization") String token, @PathParam("playerId") int playerId);

	@HttpGet("element-summary/{playerId}/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/my-team")
	HttpCall<ResponseBody> getPlayerSummary(@HeaderParam("X-API-Authorization") String token, @PathParam("playerId") int playerId);

	/**
	 * The query order is phase, page_standings, page_new_entries. getH2hStandings takes the two
	 * page numbers the other way round, so check argument order when switching between them.
	 */
	@HttpGet("leagues-classic/{leagueId}/standings/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/my-team")
	HttpCall<ResponseBody> getClassicLeagueStandings(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId, @QueryParam("phase") int phase, @QueryParam("page_standings") int pageStandings, @QueryParam("page_new_entries") int pageNewEntries);

	@HttpGet("leagues-h2h/{leagueId}/standings/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/my-team")
	HttpCall<ResponseBody> getH2hStandings(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId, @QueryParam("page_new_entries") int pageNewEntries, @QueryParam("page_standings") int pageStandings);

	/**
	 * The parameters are boxed, so callers can pass null for page, entry or event.
	 */
	@HttpGet("leagues-h2h-matches/league/{leagueId}/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/my-team")
	HttpCall<ResponseBody> getH2hMatches(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId, @QueryParam("page") Integer page, @QueryParam("entry") String player, @QueryParam("event") Integer gameweek);

	@HttpGet("leagues-renewable/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getRenewableLeagues(@HeaderParam("X-API-Authorization") String token);

	@HttpGet("league/{leagueId}/entries/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/my-team")
	HttpCall<ResponseBody> getLeagueEntries(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId);

	@HttpGet("event-status/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getEventStatus(@HeaderParam("X-API-Authorization") String token);

	@HttpGet("fixtures/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getFixtures();

	/**
	 * The future=1 query is fixed in the path, not passed as a parameter.
	 */
	@HttpGet("fixtures/?future=1")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getFutureFixtures();

	/**
	 * Same path as getFixtures, narrowed to one gameweek by the event query.
	 */
	@HttpGet("fixtures/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getFixturesForGameweek(@QueryParam("event") int gameweek);

	/**
	 * POSTs the team to the same path getMyTeamDetails reads.
	 */
	@HttpPost("my-team/{entryId}/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> updateMyTeam(@HeaderParam("X-API-Authorization") String token, @PathParam("entryId") String entryId, @BodyParam RequestBody body);

	@HttpGet("dream-team/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getDreamTeamOverall(@HeaderParam("X-API-Authorization") String token);

	/**
	 * dream-team/ with no gameweek is the overall call above. This one needs the gameweek in the
	 * path.
	 */
	@HttpGet("dream-team/{gameweek}/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getDreamTeam(@HeaderParam("X-API-Authorization") String token, @PathParam("gameweek") int gameweek);

	@HttpGet("event/{gameweek}/live/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/my-team", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getLiveGameweek(@HeaderParam("X-API-Authorization") String token, @PathParam("gameweek") int gameweek);

	@HttpGet("stats/price-changes/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/price-changes")
	HttpCall<ResponseBody> getPriceChanges();

	@HttpPost("transfers/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/a/squad/transfers", "X-Requested-With: XMLHttpRequest"})
	HttpCall<Void> submitTransfers(@HeaderParam("X-API-Authorization") String token, @BodyParam RequestBody body);

	/**
	 * The value is appended after "leagues-" in a single path segment, so pass it without that
	 * prefix.
	 */
	@HttpGet("leagues-{leagueScoring}/{leagueId}/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getLeague(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueScoring") String scoring, @PathParam("leagueId") String leagueId);

	@HttpPost("leagues-{leagueScoring}/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<Void> createLeague(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueScoring") String scoring, @BodyParam RequestBody body);

	@HttpPut("leagues-{leagueScoring}/{leagueId}/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<Void> updateLeague(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueScoring") String scoring, @PathParam("leagueId") String leagueId, @BodyParam RequestBody body);

	@HttpPost("league/{leagueId}/leave/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<Void> leaveLeague(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId);

	/**
	 * leagueType fills the same "leagues-" slot that leagueScoring fills in the calls above.
	 */
	@HttpPost("leagues-{leagueType}/join/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> joinLeague(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueType") String leagueType, @BodyParam RequestBody body);

	@HttpGet("league/{leagueId}/search-entries/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/leagues")
	HttpCall<ResponseBody> searchLeagueEntries(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId, @QueryParam("search") String query);

	@HttpGet("league/{leagueId}/code/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/leagues")
	HttpCall<ResponseBody> getLeagueCode(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId);

	@HttpPost("league/{leagueId}/code/regenerate/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/leagues")
	HttpCall<ResponseBody> regenerateLeagueCode(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId);

	@HttpGet("league/{leagueId}/cup-status/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/leagues")
	HttpCall<ResponseBody> getLeagueCupStatus(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId);

	@HttpGet("team/set-piece-notes/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/leagues")
	HttpCall<ResponseBody> getSetPieceNotes(@HeaderParam("X-API-Authorization") String token);

	/**
	 * Sends DELETE to the renewable league path, whatever the method name suggests.
	 */
	@HttpDelete("leagues-renewable/{leagueId}/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<Void> updateLeagueRenewable(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId);

	/**
	 * Ban and unban put the league in the path and everything else in the body.
	 */
	@HttpPost("league/{leagueId}/bans/ban/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/leagues")
	HttpCall<Void> banFromLeague(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId, @BodyParam RequestBody body);

	@HttpPost("league/{leagueId}/bans/unban/")
	@StaticHeaders("Referer: https://fantasy.premierleague.com/leagues")
	HttpCall<Void> unbanFromLeague(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId, @BodyParam RequestBody body);

	@HttpGet("stats/best-classic-private-leagues/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getBestClassicPrivateLeagues(@HeaderParam("X-API-Authorization") String token);

	@HttpGet("stats/most-valuable-teams/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> getMostValuableTeams(@HeaderParam("X-API-Authorization") String token);

	@HttpPost("leagues-renewable/{leagueId}/renew/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<Void> renewLeague(@HeaderParam("X-API-Authorization") String token, @PathParam("leagueId") String leagueId);

	/**
	 * No league id in the path. The leagues to delete go in the body.
	 */
	@HttpPost("leagues-private/delete/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/leagues", "X-Requested-With: XMLHttpRequest"})
	HttpCall<Void> deletePrivateLeagues(@HeaderParam("X-API-Authorization") String token, @BodyParam RequestBody body);

	/**
	 * PUT with no entry id in the path. Only the token and the body identify the change.
	 */
	@HttpPut("entry-update/")
	@StaticHeaders({"Referer: https://fantasy.premierleague.com/a/entry/details", "X-Requested-With: XMLHttpRequest"})
	HttpCall<ResponseBody> updateEntry(@HeaderParam("X-API-Authorization") String token, @BodyParam RequestBody body);
}
