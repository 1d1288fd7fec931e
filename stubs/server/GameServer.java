// Stand-in for the fantasy game's API (the app's FantasyApi, base URL from the system property
// ffm2.api.base): answers every path FantasyApi declares with the JSON shapes the app reads, from
// the data set in GameData, and keeps what the app posts (picks and chips, transfers, created,
// joined and left leagues, new entries, the watch list) in memory for later reads. Calls that
// need a signed-in user take the session token the sign-in stand-in (AuthServer) hands out, sent
// as X-API-Authorization ("Bearer <token>" or the bare token). Public reads need no token.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GameServer extends StandInServer {
    public final GameData data;
    private final AuthServer auth;

    public GameServer(GameData data, AuthServer auth) {
        this.data = data;
        this.auth = auth;
        if (auth != null) {
            // the manager's name in the game is the sign-in account's
            auth.renamed = user -> {
                synchronized (data) {
                    GameData.Account account = data.accounts.get(user.email);
                    GameData.Entry entry = data.entryOf(user.email);
                    if (account != null) {
                        account.firstName = user.firstName;
                        account.lastName = user.lastName;
                    }
                    if (entry != null) {
                        entry.firstName = user.firstName;
                        entry.lastName = user.lastName;
                    }
                }
            };
        }
    }

    /** The address the app's ffm2.api.base takes. */
    public String base() {
        return root() + "api/";
    }

    private static final class Unauthorized extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Unauthorized(int code, String detail) {
            super(detail);
            this.code = code;
        }
    }

    /** The signed-in user's account in the game, or an Unauthorized naming why not. */
    private GameData.Account account(HttpExchange exchange) throws Unauthorized {
        String token = header(exchange, "X-API-Authorization");
        if (token.isEmpty()) {
            throw new Unauthorized(401, "Authentication credentials were not provided.");
        }
        AuthServer.User user = auth == null ? null : auth.userForToken(token);
        if (user == null) {
            throw new Unauthorized(401, auth != null && auth.isExpired(token) ? "Authentication credentials expired" : "Invalid token.");
        }
        synchronized (data) {
            GameData.Account account = data.accounts.get(user.email.toLowerCase());
            if (account == null) {
                account = new GameData.Account();
                account.email = user.email.toLowerCase();
                account.firstName = user.firstName;
                account.lastName = user.lastName;
                account.userId = user.id;
                data.accounts.put(account.email, account);
            }
            return account;
        }
    }

    private GameData.Entry ownEntry(HttpExchange exchange, String entryId) throws Unauthorized {
        GameData.Account account = account(exchange);
        if (account.entry == null || (entryId != null && !String.valueOf(account.entry).equals(entryId))) {
            throw new Unauthorized(403, "You do not have permission to perform this action.");
        }
        return data.entries.get(account.entry);
    }

    @Override
    protected void route(HttpExchange exchange, String path) throws Exception {
        if (!path.startsWith("/api/")) {
            notFound(exchange);
            return;
        }
        String p = path.substring(4);
        if (!p.endsWith("/")) {
            p = p + "/";
        }
        String method = exchange.getRequestMethod();
        try {
            synchronized (data) {
                handle(exchange, method, p);
            }
        } catch (Unauthorized e) {
            json(exchange, e.code, Json.obj("detail", e.getMessage()));
        }
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private void handle(HttpExchange ex, String method, String p) throws Exception {
        Map<String, String> q = query(ex);
        Matcher m;
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        if (get && p.equals("/bootstrap-static/")) {
            json(ex, 200, bootstrap());
        } else if (get && p.equals("/me/")) {
            me(ex);
        } else if (get && p.equals("/fixtures/")) {
            json(ex, 200, fixtures(q));
        } else if (get && p.equals("/event-status/")) {
            json(ex, 200, eventStatus());
        } else if (get && p.equals("/stats/price-changes/")) {
            json(ex, 200, priceChanges());
        } else if (get && p.equals("/team/set-piece-notes/")) {
            json(ex, 200, setPieceNotes());
        } else if (get && p.equals("/dream-team/")) {
            json(ex, 200, dreamTeam(0));
        } else if (get && (m = match("/dream-team/(\\d+)/", p)) != null) {
            int event = Integer.parseInt(m.group(1));
            if (event < 1 || event > GameData.CURRENT) {
                notFound(ex);
            } else {
                json(ex, 200, dreamTeam(event));
            }
        } else if (get && (m = match("/event/(\\d+)/live/", p)) != null) {
            json(ex, 200, live(Integer.parseInt(m.group(1))));
        } else if (get && (m = match("/element-summary/(\\d+)/", p)) != null) {
            Map<String, Object> summary = elementSummary(Integer.parseInt(m.group(1)));
            if (summary == null) {
                notFound(ex);
            } else {
                json(ex, 200, summary);
            }
        } else if (get && (m = match("/entry/(\\d+)/", p)) != null) {
            GameData.Entry entry = data.entries.get(Integer.parseInt(m.group(1)));
            if (entry == null) {
                notFound(ex);
            } else {
                json(ex, 200, entry(entry));
            }
        } else if (get && (m = match("/entry/(\\d+)/history/", p)) != null) {
            GameData.Entry entry = data.entries.get(Integer.parseInt(m.group(1)));
            if (entry == null) {
                notFound(ex);
            } else {
                json(ex, 200, history(entry));
            }
        } else if (get && (m = match("/entry/(\\d+)/event/(\\d+)/picks/", p)) != null) {
            GameData.Entry entry = data.entries.get(Integer.parseInt(m.group(1)));
            int event = Integer.parseInt(m.group(2));
            if (entry == null || !entry.history.containsKey(event)) {
                notFound(ex);
            } else {
                json(ex, 200, picks(entry, event));
            }
        } else if (get && (m = match("/entry/(\\d+)/transfers/", p)) != null) {
            GameData.Entry entry = data.entries.get(Integer.parseInt(m.group(1)));
            if (entry == null) {
                notFound(ex);
            } else {
                json(ex, 200, entry.transfers);
            }
        } else if (get && (m = match("/entry/(\\d+)/transfers-latest/", p)) != null) {
            GameData.Entry entry = ownEntry(ex, m.group(1));
            List<Object> latest = new ArrayList<>();
            for (Map<String, Object> t : entry.transfers) {
                if (Json.num(t.get("event")) == GameData.NEXT) {
                    latest.add(t);
                }
            }
            json(ex, 200, latest);
        } else if ((m = match("/my-team/(\\d+)/", p)) != null && (get || post)) {
            GameData.Entry entry = ownEntry(ex, m.group(1));
            if (post) {
                String error = saveTeam(entry, Json.map(Json.parse(body(ex))));
                if (error != null) {
                    json(ex, 400, Json.obj("errors", Json.obj("picks", List.of(error)), "detail", error));
                    return;
                }
            }
            json(ex, 200, myTeam(entry));
        } else if (post && p.equals("/transfers/")) {
            GameData.Entry entry = ownEntry(ex, null);
            String error = transfers(entry, Json.map(Json.parse(body(ex))));
            if (error != null) {
                json(ex, 400, Json.obj("non_field_errors", List.of(Json.obj("code", "invalid", "message", error)), "detail", error));
            } else {
                send(ex, 200, "application/json", "{}");
            }
        } else if (post && p.equals("/entry-create/")) {
            createEntry(ex);
        } else if (method.equals("PUT") && p.equals("/entry-update/")) {
            GameData.Entry entry = ownEntry(ex, null);
            Map<String, Object> body = Json.map(Json.parse(body(ex)));
            if (body.containsKey("name") && !Json.str(body.get("name")).trim().isEmpty()) {
                entry.name = Json.str(body.get("name")).trim();
            }
            if (body.containsKey("favourite_team")) {
                entry.favouriteTeam = body.get("favourite_team") == null ? 0 : Json.num(body.get("favourite_team"));
            }
            json(ex, 200, entry(entry));
        } else if ((m = match("/watchlist/(\\d+)/", p)) != null && (post || method.equals("DELETE"))) {
            GameData.Entry entry = ownEntry(ex, null);
            // the watchlist names players by their code (200000 + id), as the app sends it
            int element = Integer.parseInt(m.group(1));
            if (data.player(element - 200000) == null) {
                notFound(ex);
                return;
            }
            if (post) {
                entry.watched.add(element);
            } else {
                entry.watched.remove(element);
            }
            json(ex, 200, new ArrayList<>(entry.watched));
        } else if (get && (m = match("/leagues-classic/(\\d+)/standings/", p)) != null) {
            int id = Integer.parseInt(m.group(1));
            GameData.League league = id == OVERALL ? overall() : data.leagues.get(id);
            if (league == null || !league.scoring.equals("c")) {
                notFound(ex);
            } else {
                json(ex, 200, classicStandings(league, q));
            }
        } else if (get && (m = match("/leagues-h2h/(\\d+)/standings/", p)) != null) {
            GameData.League league = data.leagues.get(Integer.parseInt(m.group(1)));
            if (league == null || !league.scoring.equals("h")) {
                notFound(ex);
            } else {
                json(ex, 200, h2hStandings(league, q));
            }
        } else if (get && (m = match("/leagues-h2h-matches/league/(\\d+)/", p)) != null) {
            GameData.League league = data.leagues.get(Integer.parseInt(m.group(1)));
            if (league == null || !league.scoring.equals("h")) {
                notFound(ex);
            } else {
                json(ex, 200, h2hMatches(league, q));
            }
        } else if (get && p.equals("/leagues-renewable/")) {
            GameData.Entry entry = ownEntry(ex, null);
            List<Object> list = new ArrayList<>();
            for (GameData.League old : data.renewable.values()) {
                if (old.adminEntry == entry.id) {
                    list.add(Json.obj("id", old.id, "name", old.name, "scoring", old.scoring));
                }
            }
            json(ex, 200, list);
        } else if (method.equals("DELETE") && (m = match("/leagues-renewable/(\\d+)/", p)) != null) {
            GameData.Entry entry = ownEntry(ex, null);
            GameData.League old = data.renewable.get(Integer.parseInt(m.group(1)));
            if (old == null || old.adminEntry != entry.id) {
                notFound(ex);
            } else {
                data.renewable.remove(old.id);
                send(ex, 204, null, "");
            }
        } else if (post && (m = match("/leagues-renewable/(\\d+)/renew/", p)) != null) {
            GameData.Entry entry = ownEntry(ex, null);
            GameData.League old = data.renewable.get(Integer.parseInt(m.group(1)));
            if (old == null || old.adminEntry != entry.id) {
                notFound(ex);
            } else {
                data.renewable.remove(old.id);
                data.newLeague(old.name, old.scoring, entry.id).hasCup = old.scoring.equals("c");
                send(ex, 201, null, "");
            }
        } else if (post && (m = match("/leagues-(classic|h2h|private|public)/join/", p)) != null) {
            join(ex, m.group(1));
        } else if (post && (m = match("/leagues-(classic|h2h)/", p)) != null) {
            createLeague(ex, m.group(1));
        } else if (post && p.equals("/leagues-private/delete/")) {
            GameData.Entry entry = ownEntry(ex, null);
            Object body = Json.parse(body(ex));
            List<Object> ids = body instanceof List ? Json.list(body) : Json.map(body).containsKey("league")
                    ? List.of(Json.map(body).get("league")) : Json.list(Json.map(body).get("leagues"));
            for (Object id : ids) {
                GameData.League league = data.leagues.get(Json.num(id instanceof Map ? Json.map(id).get("id") : id));
                if (league != null && league.adminEntry == entry.id) {
                    data.leagues.remove(league.id);
                }
            }
            send(ex, 204, null, "");
        } else if ((m = match("/leagues-(classic|h2h)/(\\d+)/", p)) != null) {
            GameData.League league = data.leagues.get(Integer.parseInt(m.group(2)));
            if (league == null || !league.scoring.equals(m.group(1).equals("h2h") ? "h" : "c")) {
                notFound(ex);
            } else if (get) {
                account(ex);
                Map<String, Object> info = leagueInfo(league, null);
                List<Object> bans = new ArrayList<>();
                for (int id : league.banned) {
                    GameData.Entry e = data.entries.get(id);
                    bans.add(Json.obj("entry", id, "player_name", e == null ? "" : e.firstName + " " + e.lastName));
                }
                info.put("bans", bans);
                // a league cup is drawn from the standings after the qualification event
                info.put("qualification_event", league.hasCup ? 17 : null);
                info.put("qualification_numbers", league.hasCup ? league.members.size() : null);
                info.put("is_large", false);
                json(ex, 200, info);
            } else if (method.equals("PUT")) {
                updateLeague(ex, league);
            } else {
                json(ex, 405, Json.obj("detail", "Method \"" + method + "\" not allowed."));
            }
        } else if (get && (m = match("/league/(\\d+)/entries/", p)) != null) {
            GameData.League league = data.leagues.get(Integer.parseInt(m.group(1)));
            if (league == null) {
                notFound(ex);
            } else {
                List<Object> list = new ArrayList<>();
                for (int id : league.members) {
                    list.add(entryRow(data.entries.get(id), league));
                }
                json(ex, 200, list);
            }
        } else if (post && (m = match("/league/(\\d+)/leave/", p)) != null) {
            GameData.Entry entry = ownEntry(ex, null);
            GameData.League league = data.leagues.get(Integer.parseInt(m.group(1)));
            if (league == null || !league.members.contains(entry.id)) {
                notFound(ex);
            } else if (league.adminEntry == entry.id && league.members.size() > 1) {
                json(ex, 400, Json.obj("detail", "The administrator cannot leave a league that has other members."));
            } else {
                league.members.remove((Integer) entry.id);
                if (league.members.isEmpty()) {
                    data.leagues.remove(league.id);
                }
                send(ex, 204, null, "");
            }
        } else if (get && (m = match("/league/(\\d+)/search-entries/", p)) != null) {
            GameData.League league = data.leagues.get(Integer.parseInt(m.group(1)));
            if (league == null) {
                notFound(ex);
                return;
            }
            String search = q.getOrDefault("search", "").toLowerCase();
            List<Object> list = new ArrayList<>();
            for (int id : league.members) {
                GameData.Entry e = data.entries.get(id);
                String text = (e.name + " " + e.firstName + " " + e.lastName + " " + e.id).toLowerCase();
                if (search.isEmpty() || text.contains(search)) {
                    list.add(entryRow(e, league));
                }
            }
            json(ex, 200, list);
        } else if ((m = match("/league/(\\d+)/code/(regenerate/)?", p)) != null) {
            GameData.Entry entry = ownEntry(ex, null);
            GameData.League league = data.leagues.get(Integer.parseInt(m.group(1)));
            if (league == null || !league.members.contains(entry.id)) {
                notFound(ex);
            } else if (m.group(2) != null) {
                if (!post || league.adminEntry != entry.id) {
                    json(ex, 403, Json.obj("detail", "You do not have permission to perform this action."));
                } else {
                    league.code = data.newCode();
                    json(ex, 200, Json.obj("code", league.code));
                }
            } else {
                json(ex, 200, Json.obj("code", league.code));
            }
        } else if (get && (m = match("/league/(\\d+)/cup-status/", p)) != null) {
            GameData.League league = data.leagues.get(Integer.parseInt(m.group(1)));
            if (league == null) {
                notFound(ex);
            } else {
                json(ex, 200, Json.obj("qualification_event", league.hasCup ? 17 : null, "qualification_numbers", null,
                        "qualification_rank", null, "qualification_state", null));
            }
        } else if (post && (m = match("/league/(\\d+)/bans/(ban|unban)/", p)) != null) {
            GameData.Entry entry = ownEntry(ex, null);
            GameData.League league = data.leagues.get(Integer.parseInt(m.group(1)));
            if (league == null || league.adminEntry != entry.id) {
                json(ex, 403, Json.obj("detail", "You do not have permission to perform this action."));
                return;
            }
            int target = Json.num(Json.map(Json.parse(body(ex))).get("entry"));
            if (m.group(2).equals("ban")) {
                league.banned.add(target);
                league.members.remove((Integer) target);
            } else {
                league.banned.remove(target);
            }
            send(ex, 204, null, "");
        } else if (get && p.equals("/stats/best-classic-private-leagues/")) {
            json(ex, 200, bestLeagues());
        } else if (get && p.equals("/stats/most-valuable-teams/")) {
            json(ex, 200, mostValuable());
        } else {
            notFound(ex);
        }
    }

    // ---- answers ----

    private Map<String, Object> bootstrap() {
        List<Object> events = new ArrayList<>();
        for (int e = 1; e <= GameData.EVENTS; e++) {
            events.add(event(e));
        }
        List<Object> teams = new ArrayList<>();
        for (Map<String, Object> t : data.teams) {
            int id = Json.num(t.get("id"));
            int played = 0, win = 0, draw = 0, loss = 0, points = 0;
            for (GameData.Fixture f : data.fixtures) {
                if (f.finished && (f.home == id || f.away == id)) {
                    int mine = f.home == id ? f.homeScore : f.awayScore;
                    int theirs = f.home == id ? f.awayScore : f.homeScore;
                    played++;
                    if (mine > theirs) {
                        win++;
                        points += 3;
                    } else if (mine == theirs) {
                        draw++;
                        points++;
                    } else {
                        loss++;
                    }
                }
            }
            teams.add(Json.obj("code", t.get("code"), "draw", draw, "form", null, "id", id, "loss", loss,
                    "name", t.get("name"), "played", played, "points", points, "position", 0,
                    "short_name", t.get("short_name"), "strength", t.get("strength"), "team_division", null,
                    "unavailable", false, "win", win,
                    "strength_overall_home", Json.num(t.get("strength_attack_home")) + 100,
                    "strength_overall_away", Json.num(t.get("strength_attack_away")) + 100,
                    "strength_attack_home", t.get("strength_attack_home"), "strength_attack_away", t.get("strength_attack_away"),
                    "strength_defence_home", t.get("strength_defence_home"), "strength_defence_away", t.get("strength_defence_away"),
                    "pulse_id", t.get("football_id")));
        }
        List<Object> elements = new ArrayList<>();
        for (Map<String, Object> p : data.players) {
            elements.add(element(p));
        }
        List<Object> deadlines = new ArrayList<>();
        long day = 86400000L;
        long today = data.startedAt - data.startedAt % day;
        for (int i = 0; i < 3; i++) {
            deadlines.add(GameData.iso(today + i * day + day / 24 + day / 48));
        }
        Map<String, Object> game = Json.obj(
                "settings", Json.obj("price_change_deadlines", deadlines, "timezone", "UTC"),
                "status", Json.obj("price_change_last_updated", GameData.iso(data.startedAt - 3 * 3600000L)),
                "scoring", Json.obj("goals_scored", Json.obj("GKP", 6, "DEF", 6, "MID", 5, "FWD", 4), "assists", 3,
                        "clean_sheets", Json.obj("GKP", 4, "DEF", 4, "MID", 1, "FWD", 0),
                        "saves", 1, "yellow_cards", -1, "red_cards", -3, "own_goals", -2, "penalties_saved", 5,
                        "penalties_missed", -2, "bonus", 1, "bps", 0,
                        "defensive_contribution", Json.obj("GKP", 0, "DEF", 2, "MID", 2, "FWD", 2)));
        return Json.obj(
                "chips", chipsInfo(),
                "events", events,
                "game_settings", Json.obj("league_join_private_max", 25, "league_join_public_max", 5,
                        "league_max_size_public_classic", 20, "league_max_size_public_h2h", 16,
                        "league_max_size_private_h2h", 16, "league_max_ko_rounds_private_h2h", 3,
                        "league_prefix_public", "League", "league_points_h2h_win", 3, "league_points_h2h_lose", 0,
                        "league_points_h2h_draw", 1, "squad_squadplay", 11, "squad_squadsize", 15,
                        "squad_team_limit", 3, "squad_total_spend", GameData.BUDGET, "ui_currency_multiplier", 10,
                        "stats_form_days", 30, "sys_vice_captain_enabled", true, "transfers_cap", 20,
                        "transfers_sell_on_fee", 0.5, "timezone", "UTC"),
                "game_config", game,
                "phases", phases(),
                "teams", teams,
                "total_players", data.entries.size(),
                "element_stats", elementStats(),
                "element_types", elementTypes(),
                "elements", elements);
    }

    private List<Object> chipsInfo() {
        List<Object> list = new ArrayList<>();
        String[][] chips = {{"wildcard", "transfer"}, {"freehit", "transfer"}, {"bboost", "team"}, {"3xc", "team"}};
        int id = 1;
        for (String[] c : chips) {
            list.add(Json.obj("id", id++, "name", c[0], "number", 1, "start_event", 1, "stop_event", GameData.EVENTS,
                    "chip_type", c[1], "overrides", Json.obj("rules", Json.obj(), "scoring", Json.obj(),
                            "element_types", new ArrayList<>(), "pick_multiplier", null)));
        }
        return list;
    }

    private List<Object> phases() {
        List<Object> list = new ArrayList<>();
        list.add(Json.obj("id", 1, "name", "Overall", "start_event", 1, "stop_event", GameData.EVENTS, "highest_score", null));
        String[] months = {"August", "September", "October", "November", "December", "January", "February", "March", "April", "May"};
        for (int i = 0; i < months.length; i++) {
            int start = 1 + i * 4;
            int stop = Math.min(GameData.EVENTS, start + 3);
            if (i == months.length - 1) {
                stop = GameData.EVENTS;
            }
            list.add(Json.obj("id", i + 2, "name", months[i], "start_event", start, "stop_event", stop, "highest_score", null));
        }
        return list;
    }

    private List<Object> elementTypes() {
        List<Object> list = new ArrayList<>();
        String[][] types = {{"Goalkeeper", "Goalkeepers", "GKP", "GK", "2", "1", "1"},
                {"Defender", "Defenders", "DEF", "DEF", "5", "3", "5"},
                {"Midfielder", "Midfielders", "MID", "MID", "5", "2", "5"},
                {"Forward", "Forwards", "FWD", "FWD", "3", "1", "3"}};
        for (int i = 0; i < types.length; i++) {
            String[] t = types[i];
            int count = 0;
            for (Map<String, Object> p : data.players) {
                if (Json.num(p.get("element_type")) == i + 1) {
                    count++;
                }
            }
            list.add(Json.obj("id", i + 1, "plural_name", t[1], "plural_name_short", t[2], "singular_name", t[0],
                    "singular_name_short", t[2], "squad_select", Integer.parseInt(t[4]),
                    "squad_min_select", null, "squad_max_select", null,
                    "squad_min_play", Integer.parseInt(t[5]), "squad_max_play", Integer.parseInt(t[6]),
                    "ui_shirt_specific", i == 0, "sub_positions_locked", i == 0 ? List.of(12) : new ArrayList<>(),
                    "element_count", count));
        }
        return list;
    }

    private List<Object> elementStats() {
        String[][] stats = {{"minutes", "Minutes played"}, {"goals_scored", "Goals scored"}, {"assists", "Assists"},
                {"clean_sheets", "Clean sheets"}, {"goals_conceded", "Goals conceded"}, {"saves", "Saves"},
                {"yellow_cards", "Yellow cards"}, {"bonus", "Bonus"}, {"bps", "Bonus Points System"}};
        List<Object> list = new ArrayList<>();
        for (String[] s : stats) {
            list.add(Json.obj("label", s[1], "name", s[0]));
        }
        return list;
    }

    private Map<String, Object> event(int e) {
        boolean finished = e <= GameData.CURRENT;
        int highest = 0, total = 0, count = 0, top = 0, topPoints = -1;
        Map<Integer, Integer> captained = new HashMap<>(), selected = new HashMap<>();
        int highestEntry = 0;
        if (finished) {
            for (GameData.Entry entry : data.entries.values()) {
                if (!entry.history.containsKey(e)) {
                    continue;
                }
                int points = data.entryPoints(entry, e);
                total += points;
                count++;
                if (points > highest || highestEntry == 0) {
                    highest = points;
                    highestEntry = entry.id;
                }
                for (GameData.Pick pick : entry.history.get(e)) {
                    selected.merge(pick.element, 1, Integer::sum);
                    if (pick.captain) {
                        captained.merge(pick.element, 1, Integer::sum);
                    }
                }
            }
            for (Map<String, Object> p : data.players) {
                int id = Json.num(p.get("id"));
                int points = data.points(e, id);
                if (points > topPoints) {
                    topPoints = points;
                    top = id;
                }
            }
        }
        List<Object> chipPlays = new ArrayList<>();
        Map<String, Integer> plays = new LinkedHashMap<>();
        for (GameData.Entry entry : data.entries.values()) {
            String chip = data.chipOf(entry, e);
            if (chip != null) {
                plays.merge(chip, 1, Integer::sum);
            }
        }
        for (Map.Entry<String, Integer> c : plays.entrySet()) {
            chipPlays.add(Json.obj("chip_name", c.getKey(), "num_played", c.getValue()));
        }
        // Several event fields are filled differently from the real game API, which reports its
        // own count for each. transfers_made is always 0. most_transferred_in repeats the
        // top-scoring player. most_vice_captained repeats the most-selected player, not a count of
        // vice-captain picks.
        return Json.obj("id", e, "name", "Gameweek " + e,
                "deadline_time", GameData.iso(data.deadlines[e]),
                "release_time", null,
                "average_entry_score", count == 0 ? 0 : total / count,
                "finished", finished, "data_checked", finished,
                "highest_scoring_entry", finished ? highestEntry : null,
                "deadline_time_epoch", data.deadlines[e] / 1000,
                "deadline_time_game_offset", 0,
                "highest_score", finished ? highest : null,
                "is_previous", e == GameData.CURRENT - 1,
                "is_current", e == GameData.CURRENT,
                "is_next", e == GameData.NEXT,
                "cup_leagues_created", false, "h2h_ko_matches_created", false,
                "can_enter", e >= GameData.NEXT, "can_manage", e >= GameData.NEXT,
                "released", true, "ranked_count", finished ? count : 0,
                "overrides", Json.obj("rules", Json.obj(), "scoring", Json.obj(), "element_types", new ArrayList<>(), "pick_multiplier", null),
                "chip_plays", chipPlays,
                "most_selected", finished ? max(selected) : null,
                "most_transferred_in", finished ? top : null,
                "top_element", finished ? top : null,
                "top_element_info", finished ? Json.obj("id", top, "points", topPoints) : null,
                "transfers_made", 0,
                "most_captained", finished ? max(captained) : null,
                "most_vice_captained", finished ? max(selected) : null);
    }

    private static Object max(Map<Integer, Integer> counts) {
        Integer best = null;
        for (Map.Entry<Integer, Integer> c : counts.entrySet()) {
            if (best == null || c.getValue() > counts.get(best) || c.getValue().equals(counts.get(best)) && c.getKey() < best) {
                best = c.getKey();
            }
        }
        return best;
    }

    private Map<String, Object> element(Map<String, Object> p) {
        int id = Json.num(p.get("id"));
        int team = Json.num(p.get("team"));
        int type = Json.num(p.get("element_type"));
        int goals = 0, assists = 0, cs = 0, conceded = 0, saves = 0, bonus = 0, yellow = 0, minutes = 0, dreamCount = 0;
        for (int e = 1; e <= GameData.CURRENT; e++) {
            GameData.PlayerEvent pe = data.stats(e, id);
            if (pe == null) {
                continue;
            }
            goals += pe.goals;
            assists += pe.assists;
            cs += pe.cleanSheets;
            conceded += pe.conceded;
            saves += pe.saves;
            bonus += pe.bonus;
            yellow += pe.yellow;
            minutes += pe.minutes;
            dreamCount += pe.dreamTeam ? 1 : 0;
        }
        int total = data.totalPoints(id);
        int form = 0;
        for (int e = GameData.CURRENT - 3; e <= GameData.CURRENT; e++) {
            form += data.points(e, id);
        }
        int selectedBy = 0;
        for (GameData.Entry entry : data.entries.values()) {
            for (GameData.Pick pick : entry.squad) {
                if (pick.element == id) {
                    selectedBy++;
                }
            }
        }
        double selectedPercent = data.entries.isEmpty() ? 0 : Math.round(1000.0 * selectedBy / data.entries.size()) / 10.0;
        int cost = Json.num(p.get("now_cost"));
        // Price changes here come from the player id alone, not from real price movement. An id
        // divisible by 7 rose by one, otherwise an id divisible by 9 fell by one, and every other
        // player is unchanged. For example, id 63 counts as a rise, because the divisible-by-7
        // test is checked first.
        int change = (id % 7 == 0) ? 1 : (id % 9 == 0 ? -1 : 0);
        String status = Json.str(p.get("status"));
        boolean locked = id % 13 == 0;
        double percent = ((id * 37) % 200 - 90) / 1.0;
        double played = Math.max(1, minutes / 90.0);
        Object chance = p.get("chance_of_playing_next_round");
        // Many of these values are made up from the player's id or season totals, unlike the real
        // game API, which reports measured figures. Every rank field equals the id. Transfer
        // counts are formulas on the id. ICT and expected-goal figures are fixed multiples of
        // points, goals and assists. Own goals, red cards and penalties are always 0.
        Map<String, Object> map = Json.obj(
                "can_transact", true, "can_select", !"u".equals(status),
                "chance_of_playing_next_round", chance, "chance_of_playing_this_round", chance,
                "code", 200000 + id, "cost_change_event", change, "cost_change_event_fall", -change,
                "cost_change_start", change, "cost_change_start_fall", -change,
                "dreamteam_count", dreamCount, "element_type", type,
                "ep_next", String.format("%.1f", form / 4.0), "ep_this", String.format("%.1f", form / 4.0),
                "event_points", data.points(GameData.CURRENT, id),
                "first_name", p.get("first_name"), "form", String.format("%.1f", form / 4.0),
                "id", id, "in_dreamteam", data.stats(GameData.CURRENT, id) != null && data.stats(GameData.CURRENT, id).dreamTeam,
                "news", p.get("news"), "news_added", Json.str(p.get("news")).isEmpty() ? null : GameData.iso(data.startedAt - 86400000L),
                "now_cost", cost, "photo", (200000 + id) + ".jpg",
                "points_per_game", String.format("%.1f", total / (double) GameData.CURRENT),
                "removed", false, "second_name", p.get("second_name"),
                "selected_by_percent", String.format("%.1f", selectedPercent), "special", false, "squad_number", null,
                "status", status, "team", team, "team_code", 100 + team, "total_points", total,
                "transfers_in", 1000 + id * 37, "transfers_in_event", 100 + (id * 53) % 900,
                "transfers_out", 800 + id * 29, "transfers_out_event", 100 + (id * 71) % 900,
                "value_form", String.format("%.1f", form / 4.0 / (cost / 10.0)),
                "value_season", String.format("%.1f", total / (cost / 10.0)),
                "web_name", p.get("web_name"), "region", null, "team_join_date", "2025-07-01",
                "birth_date", null, "has_temporary_code", false, "opta_code", "p" + (200000 + id),
                "minutes", minutes, "goals_scored", goals, "assists", assists, "clean_sheets", cs,
                "goals_conceded", conceded, "own_goals", 0, "penalties_saved", 0, "penalties_missed", 0,
                "yellow_cards", yellow, "red_cards", 0, "saves", saves, "bonus", bonus, "bps", bonus * 8 + total,
                "influence", String.format("%.1f", total * 4.2), "creativity", String.format("%.1f", assists * 21.0 + 5),
                "threat", String.format("%.1f", goals * 30.0 + 3), "ict_index", String.format("%.1f", total * 0.9),
                "clearances_blocks_interceptions", type == 2 ? minutes / 30 : 0, "recoveries", minutes / 20,
                "tackles", minutes / 60, "defensive_contribution", minutes / 15,
                "starts", (int) Math.round(minutes / 90.0),
                "expected_goals", String.format("%.2f", goals * 0.8), "expected_assists", String.format("%.2f", assists * 0.7),
                "expected_goal_involvements", String.format("%.2f", goals * 0.8 + assists * 0.7),
                "expected_goals_conceded", String.format("%.2f", conceded * 0.9),
                "influence_rank", id, "influence_rank_type", id, "creativity_rank", id, "creativity_rank_type", id,
                "threat_rank", id, "threat_rank_type", id, "ict_index_rank", id, "ict_index_rank_type", id,
                "corners_and_indirect_freekicks_order", type == 3 ? 1 : null, "corners_and_indirect_freekicks_text", "",
                "direct_freekicks_order", type == 3 ? 1 : null, "direct_freekicks_text", "",
                "penalties_order", type == 4 || (type == 3 && team <= 8) ? 1 : null, "penalties_text", "",
                "expected_goals_per_90", String.format("%.2f", goals * 0.8 / played),
                "saves_per_90", String.format("%.2f", saves / played),
                "expected_assists_per_90", String.format("%.2f", assists * 0.7 / played),
                "expected_goal_involvements_per_90", String.format("%.2f", (goals * 0.8 + assists * 0.7) / played),
                "expected_goals_conceded_per_90", String.format("%.2f", conceded * 0.9 / played),
                "goals_conceded_per_90", String.format("%.2f", conceded / played),
                "now_cost_rank", id, "now_cost_rank_type", id, "form_rank", id, "form_rank_type", id,
                "points_per_game_rank", id, "points_per_game_rank_type", id,
                "selected_rank", id, "selected_rank_type", id,
                "starts_per_90", String.format("%.2f", Math.min(1.0, minutes / 90.0 / played)),
                "clean_sheets_per_90", String.format("%.2f", cs / played),
                "defensive_contribution_per_90", String.format("%.2f", minutes / 15.0 / played),
                "price_change_percent", String.format("%.1f", percent),
                "price_change_calibrating", id % 17 == 0,
                "price_change_locked_until", locked ? GameData.iso(data.startedAt + 86400000L) : null,
                "price_change_projections", List.of(Json.obj("date", GameData.iso(data.startedAt + 86400000L),
                        "projected_percent", String.format("%.1f", percent + 12))));
        return map;
    }

    private void me(HttpExchange ex) throws Exception {
        if (header(ex, "X-API-Authorization").isEmpty()) {
            json(ex, 200, Json.obj("player", null, "watched", new ArrayList<>()));
            return;
        }
        GameData.Account account;
        try {
            account = account(ex);
        } catch (Unauthorized e) {
            json(ex, e.code, Json.obj("detail", e.getMessage()));
            return;
        }
        GameData.Entry entry = account.entry == null ? null : data.entries.get(account.entry);
        // The player id here is taken from the email's hash code, and the region is always 241,
        // English. The real game API returns the account's own id and region.
        Map<String, Object> player = Json.obj("first_name", account.firstName, "last_name", account.lastName,
                "email", account.email, "entry", account.entry, "entry_email", account.email,
                "id", Math.abs(account.email.hashCode() % 100000), "region", 241, "gender", null,
                "dirty", false, "date_of_birth", null, "id_pulse", account.userId, "region_name", entry == null ? null : entry.region,
                "region_code_short", "EN", "region_code_long", "ENG");
        json(ex, 200, Json.obj("player", player, "watched", entry == null ? new ArrayList<>() : new ArrayList<>(entry.watched)));
    }

    private List<Object> fixtures(Map<String, String> q) {
        int event = intParam(q, "event", 0);
        boolean future = "1".equals(q.get("future"));
        List<Object> list = new ArrayList<>();
        for (GameData.Fixture f : data.fixtures) {
            if (event != 0 && f.event != event || future && f.finished) {
                continue;
            }
            list.add(fixture(f));
        }
        return list;
    }

    Map<String, Object> fixture(GameData.Fixture f) {
        List<Object> stats = new ArrayList<>();
        if (f.finished) {
            String[] identifiers = {"goals_scored", "assists", "own_goals", "penalties_saved", "penalties_missed",
                    "yellow_cards", "red_cards", "saves", "bonus", "bps", "defensive_contribution"};
            for (String identifier : identifiers) {
                List<Object> home = new ArrayList<>(), away = new ArrayList<>();
                for (int side = 0; side < 2; side++) {
                    int team = side == 0 ? f.home : f.away;
                    for (Map<String, Object> p : data.players) {
                        if (Json.num(p.get("team")) != team) {
                            continue;
                        }
                        int id = Json.num(p.get("id"));
                        GameData.PlayerEvent pe = data.stats(f.event, id);
                        if (pe == null) {
                            continue;
                        }
                        int value;
                        // Own goals, penalties saved or missed and red cards always get the value
                        // 0 here, so their lists stay empty. bps is a made-up formula: points
                        // times 3 plus bonus times 5, for a player who played. The real game API
                        // reports the recorded values.
                        switch (identifier) {
                            case "goals_scored": value = pe.goals; break;
                            case "assists": value = pe.assists; break;
                            case "yellow_cards": value = pe.yellow; break;
                            case "saves": value = pe.saves; break;
                            case "bonus": value = pe.bonus; break;
                            case "bps": value = pe.minutes > 0 ? pe.points * 3 + pe.bonus * 5 : 0; break;
                            case "defensive_contribution": value = pe.minutes / 15; break;
                            default: value = 0;
                        }
                        if (value != 0) {
                            (side == 0 ? home : away).add(Json.obj("value", value, "element", id));
                        }
                    }
                }
                stats.add(Json.obj("identifier", identifier, "a", away, "h", home));
            }
        }
        boolean started = f.kickoff <= System.currentTimeMillis() || f.finished;
        return Json.obj("code", 2500000 + f.id, "event", f.event, "finished", f.finished,
                "finished_provisional", f.finished, "id", f.id, "kickoff_time", GameData.iso(f.kickoff),
                "minutes", f.finished ? 90 : 0, "provisional_start_time", false, "started", started,
                "team_a", f.away, "team_a_score", f.finished ? f.awayScore : null,
                "team_h", f.home, "team_h_score", f.finished ? f.homeScore : null,
                "stats", stats,
                "team_h_difficulty", Math.max(2, Math.min(5, data.strength(f.away))),
                "team_a_difficulty", Math.max(2, Math.min(5, data.strength(f.home) + 1)),
                "pulse_id", f.pulseId);
    }

    private Map<String, Object> eventStatus() {
        List<Object> status = new ArrayList<>();
        for (GameData.Fixture f : data.fixturesOf(GameData.CURRENT)) {
            String date = GameData.iso(f.kickoff).substring(0, 10);
            boolean seen = false;
            for (Object o : status) {
                if (Json.map(o).get("date").equals(date)) {
                    seen = true;
                }
            }
            if (!seen) {
                // Each match date of the current event is reported with bonus added and points
                // marked "r". The real game API reports each day's actual state.
                status.add(Json.obj("bonus_added", true, "date", date, "event", GameData.CURRENT, "points", "r"));
            }
        }
        return Json.obj("status", status, "leagues", "Updated");
    }

    private List<Object> priceChanges() {
        List<Object> list = new ArrayList<>();
        long now = data.startedAt;
        for (Map<String, Object> p : data.players) {
            int id = Json.num(p.get("id"));
            int change = (id % 7 == 0) ? 1 : (id % 9 == 0 ? -1 : 0);
            if (change != 0) {
                int cost = Json.num(p.get("now_cost"));
                list.add(Json.obj("element", id, "cost_before", cost - change, "cost_after", cost,
                        "changed_at", GameData.iso(now - (id % 3) * 86400000L - 3600000L),
                        "changed_at_millis", now - (id % 3) * 86400000L - 3600000L));
            }
        }
        return list;
    }

    private Map<String, Object> setPieceNotes() {
        List<Object> teams = new ArrayList<>();
        for (Map<String, Object> t : data.teams) {
            int id = Json.num(t.get("id"));
            List<Object> notes = new ArrayList<>();
            for (Map<String, Object> p : data.players) {
                // Only the first midfielder or forward of each team gets a note, and its sentence
                // is fixed. The real game API returns notes written for the team.
                if (Json.num(p.get("team")) == id && Json.num(p.get("element_type")) >= 3) {
                    notes.add(Json.obj("external_link", false,
                            "info_message", p.get("web_name") + " has taken the team's penalties this season.",
                            "source_link", ""));
                    break;
                }
            }
            teams.add(Json.obj("id", id, "notes", notes));
        }
        return Json.obj("last_updated", GameData.iso(data.startedAt - 86400000L), "teams", teams);
    }

    private Map<String, Object> dreamTeam(int event) {
        // Event 0 is the season: the best eleven by total points.
        Map<Integer, Integer> points = new HashMap<>();
        for (Map<String, Object> p : data.players) {
            int id = Json.num(p.get("id"));
            points.put(id, event == 0 ? data.totalPoints(id) : data.points(event, id));
        }
        List<Integer> ids = new ArrayList<>(points.keySet());
        ids.sort((a, b) -> !points.get(a).equals(points.get(b)) ? points.get(b) - points.get(a) : a - b);
        int[] need = {0, 1, 4, 4, 2};
        List<Integer> team = new ArrayList<>();
        for (int id : ids) {
            if (need[data.type(id)] > 0) {
                need[data.type(id)]--;
                team.add(id);
            }
        }
        team.sort(Comparator.comparingInt(data::type));
        List<Object> list = new ArrayList<>();
        int position = 1;
        int top = team.isEmpty() ? 0 : team.get(0);
        for (int id : team) {
            list.add(Json.obj("element", id, "points", points.get(id), "position", position++));
            if (points.get(id) > points.get(top)) {
                top = id;
            }
        }
        return Json.obj("top_player", Json.obj("id", top, "points", points.getOrDefault(top, 0)), "team", list);
    }

    private Map<String, Object> live(int event) {
        List<Object> elements = new ArrayList<>();
        for (Map<String, Object> p : data.players) {
            int id = Json.num(p.get("id"));
            int type = Json.num(p.get("element_type"));
            GameData.PlayerEvent pe = data.stats(event, id);
            if (pe == null) {
                pe = new GameData.PlayerEvent();
            }
            // Influence, creativity, threat, ICT and all expected-goal figures are fixed zero
            // strings in live data. Own goals, penalties and red cards are fixed at 0. The real
            // game API reports their actual values.
            Map<String, Object> stats = Json.obj("minutes", pe.minutes, "goals_scored", pe.goals, "assists", pe.assists,
                    "clean_sheets", pe.cleanSheets, "goals_conceded", pe.conceded, "own_goals", 0,
                    "penalties_saved", 0, "penalties_missed", 0, "yellow_cards", pe.yellow, "red_cards", 0,
                    "saves", pe.saves, "bonus", pe.bonus, "bps", pe.minutes > 0 ? pe.points * 3 + pe.bonus * 5 : 0,
                    "influence", "0.0", "creativity", "0.0", "threat", "0.0", "ict_index", "0.0",
                    "defensive_contribution", pe.minutes / 15, "starts", pe.minutes >= 60 ? 1 : 0,
                    "expected_goals", "0.00", "expected_assists", "0.00", "expected_goal_involvements", "0.00",
                    "expected_goals_conceded", "0.00", "total_points", pe.points, "in_dreamteam", pe.dreamTeam);
            List<Object> explain = new ArrayList<>();
            if (pe.fixture != 0) {
                List<Object> parts = new ArrayList<>();
                if (pe.minutes > 0) {
                    parts.add(Json.obj("identifier", "minutes", "points", pe.minutes >= 60 ? 2 : 1, "value", pe.minutes, "points_modification", 0));
                }
                if (pe.goals > 0) {
                    parts.add(Json.obj("identifier", "goals_scored", "points", pe.goals * (type <= 2 ? 6 : type == 3 ? 5 : 4), "value", pe.goals, "points_modification", 0));
                }
                if (pe.assists > 0) {
                    parts.add(Json.obj("identifier", "assists", "points", pe.assists * 3, "value", pe.assists, "points_modification", 0));
                }
                if (pe.cleanSheets > 0 && type <= 3) {
                    parts.add(Json.obj("identifier", "clean_sheets", "points", type <= 2 ? 4 : 1, "value", 1, "points_modification", 0));
                }
                if (type <= 2 && pe.conceded >= 2) {
                    parts.add(Json.obj("identifier", "goals_conceded", "points", -(pe.conceded / 2), "value", pe.conceded, "points_modification", 0));
                }
                if (pe.saves >= 3) {
                    parts.add(Json.obj("identifier", "saves", "points", pe.saves / 3, "value", pe.saves, "points_modification", 0));
                }
                if (pe.yellow > 0) {
                    parts.add(Json.obj("identifier", "yellow_cards", "points", -1, "value", 1, "points_modification", 0));
                }
                if (pe.bonus > 0) {
                    parts.add(Json.obj("identifier", "bonus", "points", pe.bonus, "value", pe.bonus, "points_modification", 0));
                }
                explain.add(Json.obj("fixture", pe.fixture, "stats", parts));
            }
            elements.add(Json.obj("id", id, "stats", stats, "explain", explain, "modified", false));
        }
        return Json.obj("elements", elements);
    }

    private Map<String, Object> elementSummary(int id) {
        Map<String, Object> p = data.player(id);
        if (p == null) {
            return null;
        }
        int team = Json.num(p.get("team"));
        List<Object> upcoming = new ArrayList<>();
        List<Object> history = new ArrayList<>();
        for (GameData.Fixture f : data.fixtures) {
            if (f.home != team && f.away != team) {
                continue;
            }
            boolean home = f.home == team;
            if (!f.finished) {
                upcoming.add(Json.obj("id", f.id, "code", 2500000 + f.id, "team_h", f.home, "team_h_score", null,
                        "team_a", f.away, "team_a_score", null, "event", f.event, "finished", false, "minutes", 0,
                        "provisional_start_time", false, "kickoff_time", GameData.iso(f.kickoff),
                        "event_name", "Gameweek " + f.event, "is_home", home,
                        "difficulty", Math.max(2, Math.min(5, data.strength(home ? f.away : f.home) + (home ? 0 : 1)))));
            } else {
                GameData.PlayerEvent pe = data.stats(f.event, id);
                if (pe == null) {
                    pe = new GameData.PlayerEvent();
                }
                history.add(Json.obj("element", id, "fixture", f.id, "opponent_team", home ? f.away : f.home,
                        "total_points", pe.points, "was_home", home, "kickoff_time", GameData.iso(f.kickoff),
                        "team_h_score", f.homeScore, "team_a_score", f.awayScore, "round", f.event, "modified", false,
                        "minutes", pe.minutes, "goals_scored", pe.goals, "assists", pe.assists, "clean_sheets", pe.cleanSheets,
                        "goals_conceded", pe.conceded, "own_goals", 0, "penalties_saved", 0, "penalties_missed", 0,
                        "yellow_cards", pe.yellow, "red_cards", 0, "saves", pe.saves, "bonus", pe.bonus,
                        "bps", pe.minutes > 0 ? pe.points * 3 + pe.bonus * 5 : 0, "influence", "0.0", "creativity", "0.0",
                        "threat", "0.0", "ict_index", "0.0", "starts", pe.minutes >= 60 ? 1 : 0,
                        "defensive_contribution", pe.minutes / 15,
                        "expected_goals", "0.00", "expected_assists", "0.00", "expected_goal_involvements", "0.00",
                        "expected_goals_conceded", "0.00", "value", Json.num(p.get("now_cost")),
                        "transfers_balance", 0, "selected", 100 + id, "transfers_in", 10 + id, "transfers_out", 5 + id));
            }
        }
        List<Object> past = new ArrayList<>();
        // The single past season is made up from the player id and current cost, unlike the real
        // game API, which returns each recorded season.
        past.add(Json.obj("season_name", "2024/25", "element_code", 200000 + id,
                "start_cost", Json.num(p.get("now_cost")) - 5, "end_cost", Json.num(p.get("now_cost")),
                "total_points", 60 + id % 90, "minutes", 2000 + id * 10, "goals_scored", id % 12, "assists", id % 7,
                "clean_sheets", id % 10, "goals_conceded", 30 + id % 15, "own_goals", 0, "penalties_saved", 0,
                "penalties_missed", 0, "yellow_cards", id % 5, "red_cards", 0, "saves", 0, "bonus", id % 14,
                "bps", 300 + id, "influence", "0.0", "creativity", "0.0", "threat", "0.0", "ict_index", "0.0"));
        return Json.obj("fixtures", upcoming, "history", history, "history_past", past);
    }

    // ---- entries ----

    private Map<String, Object> leagueRow(GameData.League league, GameData.Entry entry) {
        int rank = rankIn(league, entry, GameData.CURRENT);
        int last = rankIn(league, entry, GameData.CURRENT - 1);
        Map<String, Object> row = leagueInfo(league, entry);
        row.put("entry_rank", rank);
        row.put("entry_last_rank", last);
        row.put("rank", null);
        row.put("entry_can_leave", league.adminEntry != entry.id || league.members.size() == 1);
        row.put("entry_can_admin", league.adminEntry == entry.id);
        row.put("entry_can_invite", league.id != OVERALL && !league.isPublic);
        row.put("cup_qualified", null);
        row.put("rank_count", league.members.size());
        row.put("entry_percentile_rank", Math.max(1, 100 * rank / Math.max(1, league.members.size())));
        row.put("active_phases", List.of(Json.obj("phase", 1, "rank", rank, "last_rank", last, "rank_sort", rank,
                "total", data.totalPoints(entry, GameData.CURRENT), "league_id", league.id,
                "rank_count", league.members.size(), "entry_percentile_rank", 100 * rank / Math.max(1, league.members.size()))));
        return row;
    }

    Map<String, Object> leagueInfo(GameData.League league, GameData.Entry entry) {
        return Json.obj("id", league.id, "name", league.name, "short_name", league.id == OVERALL ? "overall" : null,
                "created", GameData.iso(league.created), "closed", league.closed, "max_entries", league.maxEntries,
                "league_type", league.id == OVERALL ? "s" : league.isPublic ? "c" : "x", "scoring", league.scoring, "admin_entry", league.adminEntry,
                "start_event", league.startEvent, "code_privacy", "p", "has_cup", league.hasCup, "cup_league", null,
                "ko_rounds", league.koRounds, "rank", null);
    }

    private int rankIn(GameData.League league, GameData.Entry entry, int event) {
        int mine = leagueTotal(league, entry, event);
        int rank = 1;
        for (int id : league.members) {
            GameData.Entry other = data.entries.get(id);
            if (other != null && other != entry && leagueTotal(league, other, event) > mine) {
                rank++;
            }
        }
        return rank;
    }

    private int leagueTotal(GameData.League league, GameData.Entry entry, int event) {
        if (league.scoring.equals("h")) {
            int total = 0;
            for (Map<String, Object> m : matchesOf(league)) {
                if (Json.num(m.get("event")) > event) {
                    continue;
                }
                if (Json.num(m.get("entry_1_entry")) == entry.id) {
                    total += Json.num(m.get("entry_1_total"));
                } else if (Json.num(m.get("entry_2_entry")) == entry.id) {
                    total += Json.num(m.get("entry_2_total"));
                }
            }
            return total;
        }
        int total = 0;
        for (int e = league.startEvent; e <= event; e++) {
            total += data.entryPoints(entry, e);
        }
        return total;
    }

    /** The game-wide league every entry is in (league_type "s"). */
    private static final int OVERALL = 314;

    private GameData.League overall() {
        GameData.League overall = new GameData.League();
        overall.id = OVERALL;
        overall.name = "Overall";
        overall.scoring = "c";
        overall.created = data.deadlines[1] - 86400000L * 30;
        overall.members.addAll(data.entries.keySet());
        return overall;
    }

    private Map<String, Object> entry(GameData.Entry entry) {
        List<Object> classic = new ArrayList<>(), h2h = new ArrayList<>();
        classic.add(leagueRow(overall(), entry));
        for (GameData.League league : data.leagues.values()) {
            if (league.members.contains(entry.id)) {
                (league.scoring.equals("h") ? h2h : classic).add(leagueRow(league, entry));
            }
        }
        int current = Math.max(entry.startedEvent - 1, GameData.CURRENT);
        List<GameData.Pick> last = entry.history.getOrDefault(GameData.CURRENT, entry.squad);
        // years_active is always 3 and the region is always 241, English. The real game API
        // reports these per manager.
        return Json.obj("id", entry.id, "joined_time", GameData.iso(entry.joined), "started_event", entry.startedEvent,
                "favourite_team", entry.favouriteTeam == 0 ? null : entry.favouriteTeam,
                "player_first_name", entry.firstName, "player_last_name", entry.lastName,
                "player_region_id", 241, "player_region_name", entry.region,
                "player_region_iso_code_short", "EN", "player_region_iso_code_long", "ENG",
                "years_active", 3,
                "summary_overall_points", data.totalPoints(entry, GameData.CURRENT),
                "summary_overall_rank", entry.history.isEmpty() ? null : data.overallRank(entry, GameData.CURRENT),
                "summary_event_points", data.entryPoints(entry, GameData.CURRENT),
                "summary_event_rank", entry.history.containsKey(GameData.CURRENT) ? data.eventRank(entry, GameData.CURRENT) : null,
                "current_event", current, "name", entry.name, "name_change_blocked", false,
                "entered_events", new ArrayList<>(entry.history.keySet()),
                "kit", null,
                "last_deadline_bank", entry.bank, "last_deadline_value", data.squadValue(entry, last) + entry.bank,
                "last_deadline_total_transfers", entry.transfers.size(),
                "club_badge_src", null,
                "leagues", Json.obj("classic", classic, "h2h", h2h,
                        "cup", Json.obj("matches", new ArrayList<>(), "status", Json.obj("qualification_event", null,
                                "qualification_numbers", null, "qualification_rank", null, "qualification_state", null),
                                "cup_league", null),
                        "cup_matches", new ArrayList<>()));
    }

    private Map<String, Object> entryHistoryRow(GameData.Entry entry, int event) {
        List<GameData.Pick> picks = entry.history.get(event);
        int transfers = 0;
        for (Map<String, Object> t : entry.transfers) {
            if (Json.num(t.get("event")) == event) {
                transfers++;
            }
        }
        int rank = data.overallRank(entry, event);
        return Json.obj("event", event, "points", data.entryPoints(entry, event) + data.transferCost(entry, event),
                "total_points", data.totalPoints(entry, event), "rank", data.eventRank(entry, event), "rank_sort", rank,
                "overall_rank", rank, "percentile_rank", Math.max(1, 100 * rank / data.entries.size()),
                "bank", entry.bank, "value", data.squadValue(entry, picks) + entry.bank,
                "event_transfers", transfers, "event_transfers_cost", data.transferCost(entry, event),
                "points_on_bench", data.benchPoints(entry, event));
    }

    private Map<String, Object> history(GameData.Entry entry) {
        List<Object> current = new ArrayList<>();
        for (int e = 1; e <= GameData.CURRENT; e++) {
            if (entry.history.containsKey(e)) {
                current.add(entryHistoryRow(entry, e));
            }
        }
        List<Object> chips = new ArrayList<>();
        for (Map.Entry<String, Integer> c : entry.chipsPlayed.entrySet()) {
            if (c.getValue() <= GameData.CURRENT) {
                chips.add(Json.obj("name", c.getKey(), "time", GameData.iso(data.deadlines[c.getValue()] - 3600000L), "event", c.getValue()));
            }
        }
        List<Object> past = new ArrayList<>();
        // Entries with an id below 2000 get two made-up past seasons whose points and ranks come
        // from the id. Every other entry gets none. The real game API returns each manager's
        // recorded seasons.
        if (entry.id < 2000) {
            past.add(Json.obj("season_name", "2023/24", "total_points", 2050 + entry.id % 97, "rank", 400000 + entry.id * 37));
            past.add(Json.obj("season_name", "2024/25", "total_points", 2120 + entry.id % 89, "rank", 250000 + entry.id * 41));
        }
        return Json.obj("current", current, "past", past, "chips", chips);
    }

    private Map<String, Object> picks(GameData.Entry entry, int event) {
        List<GameData.Pick> picks = entry.history.get(event);
        String chip = data.chipOf(entry, event);
        List<Object> list = new ArrayList<>();
        for (GameData.Pick p : picks) {
            list.add(Json.obj("element", p.element, "position", p.position, "multiplier", data.multiplier(p, chip),
                    "is_captain", p.captain, "is_vice_captain", p.vice, "element_type", data.type(p.element)));
        }
        // automatic_subs is always empty here. The real game API lists the substitutions made for
        // the event.
        return Json.obj("active_chip", chip, "automatic_subs", new ArrayList<>(),
                "entry_history", entryHistoryRow(entry, event), "picks", list);
    }

    private Map<String, Object> myTeam(GameData.Entry entry) {
        List<Object> picks = new ArrayList<>();
        for (GameData.Pick p : entry.squad) {
            int now = data.cost(p.element);
            int selling = now <= p.purchasePrice ? now : p.purchasePrice + (now - p.purchasePrice) / 2;
            picks.add(Json.obj("element", p.element, "position", p.position, "selling_price", selling,
                    "multiplier", data.multiplier(p, entry.nextChip), "purchase_price", p.purchasePrice,
                    "is_captain", p.captain, "is_vice_captain", p.vice, "element_type", data.type(p.element)));
        }
        List<Object> chips = new ArrayList<>();
        String[][] all = {{"wildcard", "transfer"}, {"freehit", "transfer"}, {"bboost", "team"}, {"3xc", "team"}};
        int id = 1;
        for (String[] c : all) {
            Integer played = entry.chipsPlayed.get(c[0]);
            boolean pending = c[0].equals(entry.nextChip);
            String status = pending ? "active" : played != null ? "played" : "available";
            chips.add(Json.obj("id", id++, "status_for_entry", status,
                    "played_by_entry", played == null ? new ArrayList<>() : List.of(played),
                    "name", c[0], "number", 1, "start_event", 1, "stop_event", GameData.EVENTS, "chip_type", c[1],
                    "is_pending", pending));
        }
        int limit = entry.freeTransfers;
        int made = entry.transfersMadeNext;
        boolean free = "wildcard".equals(entry.nextChip) || "freehit".equals(entry.nextChip);
        return Json.obj("picks", picks, "picks_last_updated", GameData.iso(System.currentTimeMillis()), "chips", chips,
                "transfers", Json.obj("cost", 4, "status", free ? "unlimited" : "cost", "limit", free ? null : limit,
                        "made", made, "bank", entry.bank, "value", data.squadValue(entry, entry.squad)));
    }

    /** Applies a posted team: positions, captain, vice captain and chip. Returns an error or null. */
    private String saveTeam(GameData.Entry entry, Map<String, Object> body) {
        List<Object> posted = Json.list(body.get("picks"));
        if (posted.size() != entry.squad.size()) {
            return "The team must hold all " + entry.squad.size() + " players.";
        }
        Map<Integer, GameData.Pick> byElement = new HashMap<>();
        for (GameData.Pick p : entry.squad) {
            byElement.put(p.element, p);
        }
        List<GameData.Pick> updated = new ArrayList<>();
        int captains = 0, vices = 0;
        int[] starters = new int[5];
        for (Object o : posted) {
            Map<String, Object> pick = Json.map(o);
            GameData.Pick old = byElement.remove(Json.num(pick.get("element")));
            if (old == null) {
                return "Player " + Json.num(pick.get("element")) + " is not in the squad.";
            }
            GameData.Pick p = new GameData.Pick(old.element, Json.num(pick.get("position")), old.purchasePrice);
            p.captain = Boolean.TRUE.equals(pick.get("is_captain"));
            p.vice = Boolean.TRUE.equals(pick.get("is_vice_captain"));
            captains += p.captain ? 1 : 0;
            vices += p.vice ? 1 : 0;
            if (p.position >= 1 && p.position <= 11) {
                starters[data.type(p.element)]++;
            }
            updated.add(p);
        }
        if (captains != 1 || vices != 1) {
            return "Pick one captain and one vice captain.";
        }
        if (starters[1] != 1 || starters[2] < 3 || starters[4] < 1 || starters[1] + starters[2] + starters[3] + starters[4] != 11) {
            return "The starting eleven must have one goalkeeper, at least three defenders and at least one forward.";
        }
        Object chip = body.get("chip");
        if (chip != null && !"".equals(chip)) {
            String name = Json.str(chip);
            if (entry.chipsPlayed.containsKey(name)) {
                return "This chip has already been played.";
            }
            entry.nextChip = name;
        } else if ("bboost".equals(entry.nextChip) || "3xc".equals(entry.nextChip)) {
            entry.nextChip = null;
        }
        updated.sort(Comparator.comparingInt(x -> x.position));
        entry.squad = updated;
        return null;
    }

    /** Applies posted transfers to the squad for the next gameweek. Returns an error or null. */
    private String transfers(GameData.Entry entry, Map<String, Object> body) {
        if (body.containsKey("entry") && Json.num(body.get("entry")) != entry.id) {
            return "You can only make transfers for your own team.";
        }
        if (body.containsKey("event") && Json.num(body.get("event")) != GameData.NEXT) {
            return "Transfers can only be made for gameweek " + GameData.NEXT + ".";
        }
        List<Object> list = Json.list(body.get("transfers"));
        if (list.isEmpty()) {
            return "No transfers given.";
        }
        List<GameData.Pick> squad = GameData.copy(entry.squad);
        int bank = entry.bank;
        for (Object o : list) {
            Map<String, Object> t = Json.map(o);
            int in = Json.num(t.get("element_in"));
            int out = Json.num(t.get("element_out"));
            GameData.Pick leaving = null;
            for (GameData.Pick p : squad) {
                if (p.element == out) {
                    leaving = p;
                }
                if (p.element == in) {
                    return "Player " + in + " is already in the squad.";
                }
            }
            if (leaving == null || data.player(in) == null) {
                return "Unknown player in a transfer.";
            }
            if (data.type(in) != data.type(out)) {
                return "A player can only be replaced by one of the same position.";
            }
            int now = data.cost(out);
            int selling = now <= leaving.purchasePrice ? now : leaving.purchasePrice + (now - leaving.purchasePrice) / 2;
            bank += selling - data.cost(in);
            leaving.element = in;
            leaving.purchasePrice = data.cost(in);
        }
        if (bank < 0) {
            return "Insufficient funds.";
        }
        int[] perTeam = new int[data.teams.size() + 1];
        for (GameData.Pick p : squad) {
            if (++perTeam[data.team(p.element)] > 3) {
                return "Too many players selected from one team.";
            }
        }
        Object chip = body.get("chip");
        if (chip != null && !"".equals(chip)) {
            entry.nextChip = Json.str(chip);
        }
        long now = System.currentTimeMillis();
        for (Object o : list) {
            Map<String, Object> t = Json.map(o);
            int in = Json.num(t.get("element_in"));
            int out = Json.num(t.get("element_out"));
            entry.transfers.add(0, Json.obj("element_in", in, "element_in_cost", data.cost(in), "element_out", out,
                    "element_out_cost", data.cost(out), "entry", entry.id, "event", GameData.NEXT, "time", GameData.iso(now)));
        }
        entry.squad = squad;
        entry.bank = bank;
        entry.transfersMadeNext += list.size();
        return null;
    }

    private void createEntry(HttpExchange ex) throws Exception {
        GameData.Account account = account(ex);
        if (account.entry != null) {
            json(ex, 400, Json.obj("detail", "You already have a team."));
            return;
        }
        Map<String, Object> body = Json.map(Json.parse(body(ex)));
        String name = Json.str(body.get("name")).trim();
        List<Integer> elements = new ArrayList<>();
        int captain = 0, vice = 0;
        List<Object> posted = Json.list(body.get("picks"));
        posted.sort(Comparator.comparingInt(o -> Json.num(Json.map(o).get("position"))));
        for (Object o : posted) {
            Map<String, Object> pick = Json.map(o);
            int element = Json.num(pick.get("element"));
            elements.add(element);
            if (Boolean.TRUE.equals(pick.get("is_captain"))) {
                captain = element;
            }
            if (Boolean.TRUE.equals(pick.get("is_vice_captain"))) {
                vice = element;
            }
        }
        int[] types = new int[5];
        int[] perTeam = new int[data.teams.size() + 1];
        int spent = 0;
        for (int element : elements) {
            if (data.player(element) == null) {
                json(ex, 400, Json.obj("detail", "Unknown player " + element + "."));
                return;
            }
            types[data.type(element)]++;
            perTeam[data.team(element)]++;
            spent += data.cost(element);
        }
        String error = name.isEmpty() ? "Enter a team name." : elements.size() != 15 ? "Pick 15 players."
                : types[1] != 2 || types[2] != 5 || types[3] != 5 || types[4] != 3 ? "Pick 2 goalkeepers, 5 defenders, 5 midfielders and 3 forwards."
                : spent > GameData.BUDGET ? "Insufficient funds." : null;
        for (int count : perTeam) {
            if (count > 3 && error == null) {
                error = "Too many players selected from one team.";
            }
        }
        if (error != null) {
            json(ex, 400, Json.obj("detail", error));
            return;
        }
        if (captain == 0) {
            captain = elements.get(0);
        }
        if (vice == 0 || vice == captain) {
            vice = elements.get(1);
        }
        data.createEntry(account, name, Json.num(body.get("favourite_team")), elements, captain, vice);
        send(ex, 201, null, "");
    }

    // ---- leagues ----

    private Map<String, Object> entryRow(GameData.Entry e, GameData.League league) {
        return Json.obj("id", e.id, "entry", e.id, "entry_id", e.id, "entry_name", e.name,
                "player_first_name", e.firstName, "player_last_name", e.lastName,
                "player_name", e.firstName + " " + e.lastName, "joined_time", GameData.iso(e.joined),
                "is_admin", league != null && league.adminEntry == e.id);
    }

    private Map<String, Object> classicStandings(GameData.League league, Map<String, String> q) {
        List<GameData.Entry> members = new ArrayList<>();
        for (int id : league.members) {
            if (data.entries.containsKey(id)) {
                members.add(data.entries.get(id));
            }
        }
        members.sort((a, b) -> {
            int d = leagueTotal(league, b, GameData.CURRENT) - leagueTotal(league, a, GameData.CURRENT);
            return d != 0 ? d : a.id - b.id;
        });
        int page = Math.max(1, intParam(q, "page_standings", 1));
        int size = 50;
        List<Object> results = new ArrayList<>();
        List<Object> newEntries = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(members.size(), page * size); i++) {
            GameData.Entry e = members.get(i);
            if (!e.history.containsKey(GameData.CURRENT)) {
                newEntries.add(Json.obj("entry", e.id, "entry_name", e.name, "joined_time", GameData.iso(e.joined),
                        "player_first_name", e.firstName, "player_last_name", e.lastName));
                continue;
            }
            int rank = rankIn(league, e, GameData.CURRENT);
            results.add(Json.obj("id", e.id * 10 + 1, "event_total", data.entryPoints(e, GameData.CURRENT),
                    "player_name", e.firstName + " " + e.lastName, "rank", rank,
                    "last_rank", rankIn(league, e, GameData.CURRENT - 1), "rank_sort", i + 1,
                    "total", leagueTotal(league, e, GameData.CURRENT), "entry", e.id, "entry_name", e.name,
                    "has_played", true));
        }
        // The new_entries list is never paged here: has_next is always false and its page value is
        // only echoed back. Only entries already inside the current standings page can appear in
        // it.
        return Json.obj("new_entries", Json.obj("has_next", false, "page", Math.max(1, intParam(q, "page_new_entries", 1)), "results", newEntries),
                "last_updated_data", GameData.iso(data.startedAt - 3600000L),
                "league", leagueInfo(league, null),
                "standings", Json.obj("has_next", members.size() > page * size, "page", page, "results", results));
    }

    /** The head-to-head matches of a league: a round robin over its members, one round per event. */
    private List<Map<String, Object>> matchesOf(GameData.League league) {
        List<Integer> ids = new ArrayList<>(league.members);
        Collections.sort(ids);
        if (ids.size() % 2 == 1) {
            ids.add(0);
        }
        List<Map<String, Object>> matches = new ArrayList<>();
        int n = ids.size();
        if (n < 2) {
            return matches;
        }
        int id = league.id * 1000;
        for (int e = league.startEvent; e <= GameData.EVENTS; e++) {
            int round = (e - league.startEvent) % (n - 1);
            List<Integer> order = new ArrayList<>(ids);
            for (int r = 0; r < round; r++) {
                order.add(1, order.remove(n - 1));
            }
            for (int k = 0; k < n / 2; k++) {
                int a = order.get(k);
                int b = order.get(n - 1 - k);
                GameData.Entry ea = data.entries.get(a), eb = data.entries.get(b);
                boolean done = e <= GameData.CURRENT;
                int pa = done && ea != null ? data.entryPoints(ea, e) : 0;
                int pb = done && eb != null ? data.entryPoints(eb, e) : 0;
                boolean bye = ea == null || eb == null;
                int ta = done ? (pa > pb ? 3 : pa == pb ? 1 : 0) : 0;
                int tb = done ? (pb > pa ? 3 : pa == pb ? 1 : 0) : 0;
                matches.add(Json.obj("id", ++id,
                        "entry_1_entry", a == 0 ? null : a, "entry_1_name", ea == null ? null : ea.name,
                        "entry_1_player_name", ea == null ? null : ea.firstName + " " + ea.lastName,
                        "entry_1_points", pa, "entry_1_win", done && pa > pb ? 1 : 0, "entry_1_draw", done && pa == pb ? 1 : 0,
                        "entry_1_loss", done && pa < pb ? 1 : 0, "entry_1_total", bye ? 0 : ta,
                        "entry_2_entry", b == 0 ? null : b, "entry_2_name", eb == null ? null : eb.name,
                        "entry_2_player_name", eb == null ? null : eb.firstName + " " + eb.lastName,
                        "entry_2_points", pb, "entry_2_win", done && pb > pa ? 1 : 0, "entry_2_draw", done && pa == pb ? 1 : 0,
                        "entry_2_loss", done && pb < pa ? 1 : 0, "entry_2_total", bye ? 0 : tb,
                        "is_knockout", false, "league", league.id,
                        "winner", done && !bye && pa != pb ? (pa > pb ? a : b) : null,
                        "seed_value", null, "event", e, "tiebreak", null, "is_bye", bye, "knockout_name", ""));
            }
        }
        return matches;
    }

    private Map<String, Object> h2hStandings(GameData.League league, Map<String, String> q) {
        List<Map<String, Object>> matches = matchesOf(league);
        List<GameData.Entry> members = new ArrayList<>();
        for (int id : league.members) {
            if (data.entries.containsKey(id)) {
                members.add(data.entries.get(id));
            }
        }
        members.sort((a, b) -> {
            int d = leagueTotal(league, b, GameData.CURRENT) - leagueTotal(league, a, GameData.CURRENT);
            return d != 0 ? d : data.totalPoints(b, GameData.CURRENT) - data.totalPoints(a, GameData.CURRENT);
        });
        List<Object> results = new ArrayList<>();
        int rank = 0;
        for (GameData.Entry e : members) {
            rank++;
            int won = 0, drawn = 0, lost = 0, pointsFor = 0;
            for (Map<String, Object> m : matches) {
                if (Json.num(m.get("event")) > GameData.CURRENT) {
                    continue;
                }
                String side = Json.num(m.get("entry_1_entry")) == e.id ? "entry_1_" : Json.num(m.get("entry_2_entry")) == e.id ? "entry_2_" : null;
                if (side == null) {
                    continue;
                }
                won += Json.num(m.get(side + "win"));
                drawn += Json.num(m.get(side + "draw"));
                lost += Json.num(m.get(side + "loss"));
                pointsFor += Json.num(m.get(side + "points"));
            }
            results.add(Json.obj("id", e.id * 10 + 2, "division", league.id, "entry", e.id, "player_name", e.firstName + " " + e.lastName,
                    "rank", rank, "last_rank", rankIn(league, e, GameData.CURRENT - 1), "rank_sort", rank,
                    "total", leagueTotal(league, e, GameData.CURRENT), "entry_name", e.name,
                    "matches_played", won + drawn + lost, "matches_won", won, "matches_drawn", drawn, "matches_lost", lost,
                    "points_for", pointsFor));
        }
        // Head-to-head standings return every member at once. has_next is always false and
        // page_standings is only echoed back, whereas classic standings above page in blocks of
        // 50.
        return Json.obj("new_entries", Json.obj("has_next", false, "page", Math.max(1, intParam(q, "page_new_entries", 1)), "results", new ArrayList<>()),
                "last_updated_data", GameData.iso(data.startedAt - 3600000L),
                "league", leagueInfo(league, null),
                "standings", Json.obj("has_next", false, "page", Math.max(1, intParam(q, "page_standings", 1)), "results", results));
    }

    private Map<String, Object> h2hMatches(GameData.League league, Map<String, String> q) {
        int entry = intParam(q, "entry", 0);
        int event = intParam(q, "event", 0);
        int page = Math.max(1, intParam(q, "page", 1));
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> m : matchesOf(league)) {
            if (event != 0 && Json.num(m.get("event")) != event) {
                continue;
            }
            if (event == 0 && Json.num(m.get("event")) > GameData.NEXT) {
                continue;
            }
            if (entry != 0 && Json.num(m.get("entry_1_entry")) != entry && Json.num(m.get("entry_2_entry")) != entry) {
                continue;
            }
            all.add(m);
        }
        Collections.reverse(all);
        int size = 50;
        List<Object> results = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        return Json.obj("has_next", all.size() > page * size, "page", page, "results", results);
    }

    /**
     * Joins a league: "private" by its code (either scoring), "public" the first open league of
     * the scoring sent ("c" or "h") that the entry is not in, classic/h2h by a code of that scoring.
     * A refusal names its reason as {"code"|"non_field_errors": [{"message", "code"}]}.
     */
    private void join(HttpExchange ex, String type) throws Exception {
        GameData.Entry entry = ownEntry(ex, null);
        Map<String, Object> body = Json.map(Json.parse(body(ex)));
        String code = Json.str(body.get("code")).trim();
        boolean pub = type.equals("public");
        String scoring = pub ? Json.str(body.get("scoring")) : type.equals("h2h") ? "h" : "c";
        for (GameData.League league : data.leagues.values()) {
            if (pub ? league.scoring.equals(scoring) && league.isPublic && !league.members.contains(entry.id)
                    : league.code.equalsIgnoreCase(code) && (type.equals("private") || league.scoring.equals(scoring))) {
                if (league.banned.contains(entry.id)) {
                    json(ex, 400, refusal("non_field_errors", "You have been banned from this league."));
                } else if (league.members.contains(entry.id)) {
                    json(ex, 400, refusal("non_field_errors", "You have already joined this league."));
                } else if (league.closed) {
                    json(ex, 400, refusal("non_field_errors", "This league is closed to new entries."));
                } else {
                    league.members.add(entry.id);
                    json(ex, 200, leagueInfo(league, entry));
                }
                return;
            }
        }
        if (pub && (scoring.equals("c") || scoring.equals("h"))) {
            // no public league with room: a new one is opened for the entry
            GameData.League league = data.newLeague("", scoring, entry.id);
            league.name = "League " + league.id;
            league.adminEntry = 0;
            league.isPublic = true;
            json(ex, 200, leagueInfo(league, entry));
            return;
        }
        json(ex, 400, refusal("code", "Invalid code."));
    }

    private static Map<String, Object> refusal(String field, String message) {
        return Json.obj(field, List.of(Json.obj("message", message, "code", "invalid")));
    }

    private void createLeague(HttpExchange ex, String type) throws Exception {
        GameData.Entry entry = ownEntry(ex, null);
        Map<String, Object> body = Json.map(Json.parse(body(ex)));
        String name = Json.str(body.get("name")).trim();
        if (name.isEmpty()) {
            json(ex, 400, Json.obj("name", List.of("This field may not be blank.")));
            return;
        }
        GameData.League league = data.newLeague(name, type.equals("h2h") ? "h" : "c", entry.id);
        applyLeague(league, body);
        json(ex, 201, leagueInfo(league, entry));
    }

    private void updateLeague(HttpExchange ex, GameData.League league) throws Exception {
        GameData.Entry entry = ownEntry(ex, null);
        if (league.adminEntry != entry.id) {
            json(ex, 403, Json.obj("detail", "You do not have permission to perform this action."));
            return;
        }
        Map<String, Object> body = Json.map(Json.parse(body(ex)));
        if (body.containsKey("name") && !Json.str(body.get("name")).trim().isEmpty()) {
            league.name = Json.str(body.get("name")).trim();
        }
        if (body.containsKey("admin_entry") && Json.num(body.get("admin_entry")) != 0
                && league.members.contains(Json.num(body.get("admin_entry")))) {
            league.adminEntry = Json.num(body.get("admin_entry"));
        }
        applyLeague(league, body);
        send(ex, 204, null, "");
    }

    private void applyLeague(GameData.League league, Map<String, Object> body) {
        if (body.containsKey("closed")) {
            Object closed = body.get("closed");
            league.closed = Boolean.TRUE.equals(closed) || "true".equalsIgnoreCase(Json.str(closed));
        }
        if (body.containsKey("start_event") && Json.num(body.get("start_event")) > 0) {
            league.startEvent = Json.num(body.get("start_event"));
        }
        if (body.containsKey("max_entries")) {
            league.maxEntries = Json.num(body.get("max_entries")) == 0 ? null : Json.num(body.get("max_entries"));
        }
        if (body.containsKey("ko_rounds")) {
            league.koRounds = Json.num(body.get("ko_rounds")) == 0 ? null : Json.num(body.get("ko_rounds"));
        }
        if (body.containsKey("has_cup")) {
            league.hasCup = Boolean.TRUE.equals(body.get("has_cup"));
        }
    }

    private List<Object> bestLeagues() {
        List<Object> list = new ArrayList<>();
        for (GameData.League league : data.leagues.values()) {
            if (!league.scoring.equals("c") || league.members.isEmpty()) {
                continue;
            }
            int total = 0;
            for (int id : league.members) {
                total += data.totalPoints(data.entries.get(id), GameData.CURRENT);
            }
            list.add(Json.obj("league", league.id, "name", league.name, "average_score", (double) total / league.members.size(),
                    "entry_count", league.members.size()));
        }
        return list;
    }

    private List<Object> mostValuable() {
        List<GameData.Entry> all = new ArrayList<>(data.entries.values());
        all.sort((a, b) -> (data.squadValue(b, b.squad) + b.bank) - (data.squadValue(a, a.squad) + a.bank));
        List<Object> list = new ArrayList<>();
        for (Iterator<GameData.Entry> it = all.iterator(); it.hasNext() && list.size() < 10; ) {
            GameData.Entry e = it.next();
            list.add(Json.obj("entry", e.id, "player_name", e.firstName + " " + e.lastName, "name", e.name,
                    "value_with_bank", data.squadValue(e, e.squad) + e.bank, "total_transfers", e.transfers.size()));
        }
        return list;
    }
}
