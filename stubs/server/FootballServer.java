// Stand-in for the football data API (the app's FootballApi, base URL from the system property
// ffm2.football.base, paths under football/): fixtures of the competition season between two
// dates, a team's recent results, the league table, teams, match details with line-ups, events
// and officials, match stats, head to head, team season stats, a gameweek's TV broadcasters and a
// team's squad (players and staff, for matches without team lists yet). Its matches are the fantasy
// game stand-in's fixtures (same clubs, same kick-offs and results), under this API's own ids:
// teams 1001-1020 (data/teams.json football_id), matches 90000 + the game's fixture id (the
// fixtures' pulse_id). Any competition season id is taken as the current season.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers GET requests under /football/ by matching the path against fixed strings and regular
 * expressions, turning this API's team and match ids into the game's through teamIndex and match,
 * and building JSON maps from the shared GameData; other methods, unmatched paths, unknown matches
 * or teams and out-of-range gameweeks get a 404. summary shapes one fixture and is reused by the
 * fixture list, match details, match stats, form and head to head. table rebuilds the league from
 * finished fixtures up to a gameweek, sorted by points, goal difference, goals scored, then team
 * id. Each Random is seeded from fixture or team ids, so repeated requests give the same answers.
 */
public final class FootballServer extends StandInServer {
    public static final int COMP_SEASON = 777;
    private final GameData data;

    public FootballServer(GameData data) {
        this.data = data;
    }

    public String base() {
        return root() + "football/";
    }

    @Override
    protected void route(HttpExchange ex, String path) throws Exception {
        if (!ex.getRequestMethod().equals("GET") || !path.startsWith("/football/")) {
            notFound(ex);
            return;
        }
        String p = path.substring("/football".length());
        if (p.endsWith("/") && p.length() > 1) {
            p = p.substring(0, p.length() - 1);
        }
        Map<String, String> q = query(ex);
        Matcher m;
        if (p.equals("/fixtures")) {
            json(ex, 200, fixtures(q));
        } else if ((m = Pattern.compile("/fixtures/(\\d+)").matcher(p)).matches()) {
            GameData.Fixture f = match(Integer.parseInt(m.group(1)));
            if (f == null) {
                notFound(ex);
            } else {
                json(ex, 200, details(f));
            }
        } else if ((m = Pattern.compile("/stats/match/(\\d+)").matcher(p)).matches()) {
            GameData.Fixture f = match(Integer.parseInt(m.group(1)));
            if (f == null) {
                notFound(ex);
            } else {
                json(ex, 200, matchStats(f));
            }
        } else if (p.equals("/standings")) {
            json(ex, 200, standings(intParam(q, "detail", 0)));
        } else if (p.equals("/teams")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : data.teams) {
                list.add(team(Json.num(t.get("id"))));
            }
            json(ex, 200, list);
        } else if ((m = Pattern.compile("/compseasons/gameweeks/(\\d+)").matcher(p)).matches()) {
            int gw = Integer.parseInt(m.group(1));
            if (gw < 1 || gw > GameData.EVENTS) {
                notFound(ex);
            } else {
                json(ex, 200, gameweek(gw));
            }
        } else if (p.equals("/stats/headtohead")) {
            String[] ids = q.getOrDefault("teams", "").split(",");
            if (ids.length != 2) {
                json(ex, 400, Json.obj("error", "two teams are needed"));
            } else {
                json(ex, 200, headToHead(teamIndex(ids[0]), teamIndex(ids[1])));
            }
        } else if ((m = Pattern.compile("/stats/team/(\\d+)").matcher(p)).matches()) {
            int team = teamIndex(m.group(1));
            if (team == 0) {
                notFound(ex);
            } else {
                json(ex, 200, teamStats(team));
            }
        } else if (p.equals("/broadcasting-schedule/fixtures")) {
            json(ex, 200, broadcasts(intParam(q, "gameweeks", 0)));
        } else if ((m = Pattern.compile("/teams/(\\d+)/compseasons/\\d+/staff").matcher(p)).matches()) {
            int team = teamIndex(m.group(1));
            if (team == 0) {
                notFound(ex);
            } else {
                json(ex, 200, squad(team));
            }
        } else {
            notFound(ex);
        }
    }

    private static final String[][] CHANNELS = {{"UK - Loop One", "https://tv.example/loop-one"},
            {"UK - Loop Sport", "https://tv.example/loop-sport"}, {"UK - Loop Stream", "https://tv.example/loop-stream"}};

    /** TV broadcasters of a gameweek's fixtures: every fixture but each third is shown, on one or two channels. */
    private Map<String, Object> broadcasts(int gw) {
        List<Object> content = new ArrayList<>();
        for (GameData.Fixture f : data.fixturesOf(gw)) {
            if (f.id % 3 == 0) {
                continue;
            }
            List<Object> channels = new ArrayList<>();
            for (int c = 0; c <= f.id % 2; c++) {
                String[] channel = CHANNELS[(f.id + c) % CHANNELS.length];
                channels.add(Json.obj("name", channel[0], "abbreviation", channel[0].substring(5), "url", channel[1]));
            }
            content.add(Json.obj("fixture", Json.obj("id", f.pulseId, "gameweek", Json.obj("gameweek", f.event)), "broadcasters", channels));
        }
        return Json.obj("pageInfo", Json.obj("page", 0, "numPages", 1, "pageSize", 100, "numEntries", content.size()), "content", content);
    }

    /** A team's squad: its players with their positions, and its manager. */
    private Map<String, Object> squad(int team) {
        String[] positions = {"", "Goalkeeper", "Defender", "Midfielder", "Forward"};
        List<Object> players = new ArrayList<>();
        for (Map<String, Object> p : data.players) {
            if (Json.num(p.get("team")) == team) {
                int id = Json.num(p.get("id"));
                String first = Json.str(p.get("first_name"));
                String last = Json.str(p.get("second_name"));
                players.add(Json.obj("id", 50000 + id, "latestPosition", positions[Json.num(p.get("element_type"))].toUpperCase(Locale.US),
                        "name", Json.obj("display", first + " " + last, "first", first, "last", last)));
            }
        }
        String manager = "Chris " + FILLER[team % FILLER.length];
        List<Object> officials = List.of(Json.obj("id", 70000 + team, "role", "MANAGER", "active", true,
                "name", Json.obj("display", manager, "first", "Chris", "last", FILLER[team % FILLER.length])));
        return Json.obj("team", team(team), "players", players, "officials", officials);
    }

    /** The game's team id (1-20) for this API's team id, or 0. */
    private int teamIndex(String footballId) {
        try {
            int id = Integer.parseInt(footballId.trim());
            for (Map<String, Object> t : data.teams) {
                if (Json.num(t.get("football_id")) == id) {
                    return Json.num(t.get("id"));
                }
            }
        } catch (NumberFormatException ignored) {
        }
        return 0;
    }

    private GameData.Fixture match(int matchId) {
        for (GameData.Fixture f : data.fixtures) {
            if (f.pulseId == matchId) {
                return f;
            }
        }
        return null;
    }

    private Map<String, Object> team(int team) {
        Map<String, Object> t = data.teams.get(team - 1);
        int id = Json.num(t.get("football_id"));
        return Json.obj("name", t.get("name"), "club", Json.obj("name", t.get("name"), "abbr", t.get("short_name"), "id", id),
                "teamType", "FIRST", "grounds", List.of(ground(team)), "shortName", shortName(Json.str(t.get("name"))),
                "id", id, "altIds", Json.obj("opta", "t" + (100 + team)));
    }

    private static String shortName(String name) {
        int space = name.indexOf(' ');
        return space < 0 ? name : name.substring(0, space);
    }

    private Map<String, Object> ground(int team) {
        Map<String, Object> t = data.teams.get(team - 1);
        return Json.obj("name", t.get("ground"), "city", t.get("city"), "id", 300 + team, "source", "OPTA");
    }

    private static String label(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private Map<String, Object> gameweek(int gw) {
        long from = data.deadlines[gw];
        long until = gw < GameData.EVENTS ? data.deadlines[gw + 1] : from + 7 * 86400000L;
        return Json.obj("id", 20000 + gw, "compSeason", Json.obj("label", "Current season", "id", COMP_SEASON),
                "gameweek", gw, "competitionPhase", Json.obj("id", 1, "type", "L", "gameweekRange", List.of(1, GameData.EVENTS)),
                "from", Json.obj("millis", from, "label", label(from, "EEE d MMM yyyy, HH:mm 'UTC'")),
                "until", Json.obj("millis", until, "label", label(until, "EEE d MMM yyyy, HH:mm 'UTC'")),
                "status", gw <= GameData.CURRENT ? "C" : gw == GameData.NEXT ? "U" : "U");
    }

    private Map<String, Object> summary(GameData.Fixture f) {
        boolean done = f.finished;
        List<Object> teams = new ArrayList<>();
        teams.add(Json.obj("team", team(f.home), "score", done ? f.homeScore : null));
        teams.add(Json.obj("team", team(f.away), "score", done ? f.awayScore : null));
        String outcome = !done ? null : f.homeScore > f.awayScore ? "H" : f.homeScore < f.awayScore ? "A" : "D";
        return Json.obj("gameweek", gameweek(f.event), "kickoff", Json.obj("completeness", 3, "millis", f.kickoff,
                        "label", label(f.kickoff, "EEE d MMM yyyy, HH:mm 'UTC'"), "gmtOffset", 0.0),
                "provisionalKickoff", Json.obj("completeness", 3, "millis", f.kickoff, "label", label(f.kickoff, "EEE d MMM yyyy, HH:mm 'UTC'"), "gmtOffset", 0.0),
                "teams", teams, "replay", false, "ground", ground(f.home), "neutralGround", false,
                "status", done ? "C" : "U", "phase", done ? "F" : "-", "outcome", outcome, "attendance", done ? 20000 + f.id * 37 % 30000 : null,
                "clock", done ? Json.obj("secs", 5400, "label", "90 +4'00") : null,
                "fixtureType", "REGULAR", "extraTime", false, "shootout", false,
                "behindClosedDoors", false, "id", f.pulseId, "altIds", Json.obj("opta", "g" + (2500000 + f.id)));
    }

    private static long day(String date, long fallback) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(date).getTime();
        } catch (Exception e) {
            return fallback;
        }
    }

    private Map<String, Object> fixtures(Map<String, String> q) {
        long start = day(q.get("startDate"), Long.MIN_VALUE);
        long end = day(q.get("endDate"), Long.MAX_VALUE - 86400000L) + 86400000L;
        int team = q.containsKey("teams") ? teamIndex(q.get("teams")) : -1;
        boolean completedOnly = "C".equals(q.get("statuses"));
        int size = intParam(q, "pageSize", 20);
        List<GameData.Fixture> picked = new ArrayList<>();
        for (GameData.Fixture f : data.fixtures) {
            if (f.kickoff < start || f.kickoff >= end || completedOnly && !f.finished) {
                continue;
            }
            if (team >= 0 && f.home != team && f.away != team) {
                continue;
            }
            picked.add(f);
        }
        if ("desc".equals(q.get("sort"))) {
            java.util.Collections.reverse(picked);
        }
        List<Object> content = new ArrayList<>();
        for (int i = 0; i < picked.size() && i < size; i++) {
            content.add(summary(picked.get(i)));
        }
        return Json.obj("pageInfo", Json.obj("page", 0, "numPages", Math.max(1, (picked.size() + size - 1) / Math.max(1, size)),
                "pageSize", size, "numEntries", picked.size()), "content", content);
    }

    private static final String[] FILLER = {"Adams", "Brooks", "Clarke", "Dawson", "Foster", "Gray", "Hughes", "Jennings", "Lloyd", "Morris", "Price", "Turner", "Ward", "Young"};

    /** Line-up of a team in a match: its listed players who played, filled up with squad players. */
    private Map<String, Object> teamList(GameData.Fixture f, int team) {
        List<Object> lineup = new ArrayList<>();
        List<Object> subs = new ArrayList<>();
        int[] need = {0, 1, 4, 4, 2};
        String[] positions = {"", "G", "D", "M", "F"};
        List<List<Object>> rows = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            rows.add(new ArrayList<>());
        }
        int shirt = 1;
        for (Map<String, Object> p : data.players) {
            if (Json.num(p.get("team")) != team) {
                continue;
            }
            int id = Json.num(p.get("id"));
            int type = Json.num(p.get("element_type"));
            GameData.PlayerEvent pe = data.stats(f.event, id);
            boolean plays = f.finished ? pe != null && pe.minutes > 0 : "a".equals(Json.str(p.get("status")));
            Map<String, Object> person = person(50000 + id, Json.str(p.get("first_name")), Json.str(p.get("second_name")),
                    positions[type], shirt++, "p" + (200000 + id));
            if (plays && need[type] > 0) {
                need[type]--;
                person.put("captain", lineup.isEmpty() && type >= 2);
                lineup.add(person);
                rows.get(type).add(50000 + id);
            } else {
                subs.add(person);
            }
        }
        int filler = 0;
        for (int type = 1; type <= 4; type++) {
            while (need[type] > 0) {
                need[type]--;
                int pid = 60000 + team * 40 + filler;
                lineup.add(person(pid, "Sam", FILLER[(team + filler) % FILLER.length], positions[type], shirt++, "p" + (900000 + pid)));
                rows.get(type).add(pid);
                filler++;
            }
        }
        for (int i = 0; i < 5; i++) {
            int pid = 60000 + team * 40 + 20 + i;
            subs.add(person(pid, "Alex", FILLER[(team * 3 + i) % FILLER.length], positions[1 + i % 4], 20 + i, "p" + (900000 + pid)));
        }
        List<Object> formation = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            formation.add(rows.get(type));
        }
        return Json.obj("teamId", Json.num(data.teams.get(team - 1).get("football_id")), "lineup", lineup, "substitutes", subs,
                "formation", Json.obj("label", "4-4-2", "players", formation));
    }

    private static Map<String, Object> person(int id, String first, String last, String position, int shirt, String opta) {
        return Json.obj("matchPosition", position, "matchShirtNumber", shirt, "captain", false,
                "playerId", id, "info", Json.obj("position", position, "shirtNum", shirt, "positionInfo", position),
                "nationalTeam", null, "name", Json.obj("display", first + " " + last, "first", first, "last", last),
                "id", id, "altIds", Json.obj("opta", opta));
    }

    private List<Object> events(GameData.Fixture f) {
        List<Object> events = new ArrayList<>();
        if (!f.finished) {
            return events;
        }
        Random r = new Random(17L * f.id);
        int home = 0, away = 0;
        List<int[]> goals = new ArrayList<>();
        for (int side = 0; side < 2; side++) {
            int team = side == 0 ? f.home : f.away;
            int scored = side == 0 ? f.homeScore : f.awayScore;
            List<Integer> scorers = new ArrayList<>();
            for (Map<String, Object> p : data.players) {
                if (Json.num(p.get("team")) == team) {
                    GameData.PlayerEvent pe = data.stats(f.event, Json.num(p.get("id")));
                    for (int g = 0; pe != null && g < pe.goals; g++) {
                        scorers.add(50000 + Json.num(p.get("id")));
                    }
                }
            }
            while (scorers.size() < scored) {
                scorers.add(60000 + team * 40 + 9 + scorers.size() % 2);
            }
            for (int i = 0; i < scored; i++) {
                goals.add(new int[]{60 + r.nextInt(5300), side, scorers.get(i)});
            }
        }
        goals.sort((a, b) -> a[0] - b[0]);
        for (int[] g : goals) {
            if (g[1] == 0) {
                home++;
            } else {
                away++;
            }
            int team = g[1] == 0 ? f.home : f.away;
            events.add(Json.obj("id", events.size() + 1, "type", "G", "description", "G",
                    "clock", Json.obj("secs", g[0], "label", (g[0] / 60 + 1) + "'00"),
                    "phase", g[0] < 2700 ? "1" : "2", "teamId", Json.num(data.teams.get(team - 1).get("football_id")),
                    "personId", g[2], "assistId", null, "score", Json.obj("homeScore", home, "awayScore", away),
                    "time", Json.obj("secs", g[0], "label", (g[0] / 60 + 1) + "'00")));
        }
        for (int side = 0; side < 2; side++) {
            int team = side == 0 ? f.home : f.away;
            for (Map<String, Object> p : data.players) {
                if (Json.num(p.get("team")) == team) {
                    GameData.PlayerEvent pe = data.stats(f.event, Json.num(p.get("id")));
                    if (pe != null && pe.yellow > 0) {
                        int secs = 600 + r.nextInt(4600);
                        events.add(Json.obj("id", events.size() + 1, "type", "B", "description", "Y",
                                "clock", Json.obj("secs", secs, "label", (secs / 60 + 1) + "'00"),
                                "phase", secs < 2700 ? "1" : "2", "teamId", Json.num(data.teams.get(team - 1).get("football_id")),
                                "personId", 50000 + Json.num(p.get("id")), "assistId", null,
                                "score", Json.obj("homeScore", 0, "awayScore", 0)));
                    }
                }
            }
        }
        return events;
    }

    private Map<String, Object> details(GameData.Fixture f) {
        Map<String, Object> match = summary(f);
        match.put("teamLists", List.of(teamList(f, f.home), teamList(f, f.away)));
        match.put("events", events(f));
        match.put("matchOfficials", List.of(
                Json.obj("matchOfficialId", 1, "role", "MAIN", "name", Json.obj("display", "Jo Marlow", "first", "Jo", "last", "Marlow"), "id", 1),
                Json.obj("matchOfficialId", 2, "role", "ASSISTANT_1", "name", Json.obj("display", "Ravi Patel", "first", "Ravi", "last", "Patel"), "id", 2),
                Json.obj("matchOfficialId", 3, "role", "ASSISTANT_2", "name", Json.obj("display", "Owen Fry", "first", "Owen", "last", "Fry"), "id", 3),
                Json.obj("matchOfficialId", 4, "role", "FOURTH_OFFICIAL", "name", Json.obj("display", "Beth Lowry", "first", "Beth", "last", "Lowry"), "id", 4)));
        if (f.finished) {
            Random r = new Random(5L * f.id);
            int hh = Math.min(f.homeScore, r.nextInt(f.homeScore + 1));
            int ha = Math.min(f.awayScore, r.nextInt(f.awayScore + 1));
            match.put("halfTimeScore", Json.obj("homeScore", hh, "awayScore", ha));
        }
        return match;
    }

    private Map<String, Object> matchStats(GameData.Fixture f) {
        Map<String, Object> byTeam = new java.util.LinkedHashMap<>();
        Random r = new Random(23L * f.id);
        int possession = 35 + r.nextInt(31);
        for (int side = 0; side < 2; side++) {
            int team = side == 0 ? f.home : f.away;
            int scored = side == 0 ? f.homeScore : f.awayScore;
            int conceded = side == 0 ? f.awayScore : f.homeScore;
            List<Object> m = new ArrayList<>();
            m.add(stat("possession_percentage", side == 0 ? possession : 100 - possession));
            m.add(stat("total_scoring_att", scored * 3 + 4 + r.nextInt(8)));
            m.add(stat("ontarget_scoring_att", scored + 1 + r.nextInt(4)));
            m.add(stat("total_pass", 300 + r.nextInt(300)));
            m.add(stat("touches", 500 + r.nextInt(250)));
            m.add(stat("won_corners", r.nextInt(10)));
            m.add(stat("fk_foul_lost", 6 + r.nextInt(10)));
            m.add(stat("total_offside", r.nextInt(5)));
            m.add(stat("total_tackle", 10 + r.nextInt(15)));
            m.add(stat("total_clearance", 10 + r.nextInt(25)));
            m.add(stat("total_yel_card", r.nextInt(4)));
            m.add(stat("total_red_card", 0));
            m.add(stat("goals", scored));
            m.add(stat("goals_conceded", conceded));
            m.add(stat("big_chance_created", scored + r.nextInt(3)));
            byTeam.put(String.valueOf(Json.num(data.teams.get(team - 1).get("football_id"))), Json.obj("M", m));
        }
        return Json.obj("entity", summary(f), "data", byTeam);
    }

    private static Map<String, Object> stat(String name, double value) {
        return Json.obj("name", name, "value", value, "description", name.replace('_', ' '));
    }

    private static final class Row {
        int team, played, won, drawn, lost, goalsFor, goalsAgainst, points, homeW, homeD, homeL, awayW, awayD, awayL;
        int homeGF, homeGA, awayGF, awayGA;
        List<GameData.Fixture> recent = new ArrayList<>();
    }

    private List<Row> table(int upTo) {
        List<Row> rows = new ArrayList<>();
        for (Map<String, Object> t : data.teams) {
            Row row = new Row();
            row.team = Json.num(t.get("id"));
            rows.add(row);
        }
        for (GameData.Fixture f : data.fixtures) {
            if (!f.finished || f.event > upTo) {
                continue;
            }
            Row h = rows.get(f.home - 1), a = rows.get(f.away - 1);
            h.played++;
            a.played++;
            h.goalsFor += f.homeScore;
            h.goalsAgainst += f.awayScore;
            a.goalsFor += f.awayScore;
            a.goalsAgainst += f.homeScore;
            h.homeGF += f.homeScore;
            h.homeGA += f.awayScore;
            a.awayGF += f.awayScore;
            a.awayGA += f.homeScore;
            h.recent.add(f);
            a.recent.add(f);
            if (f.homeScore > f.awayScore) {
                h.won++; h.homeW++; h.points += 3; a.lost++; a.awayL++;
            } else if (f.homeScore < f.awayScore) {
                a.won++; a.awayW++; a.points += 3; h.lost++; h.homeL++;
            } else {
                h.drawn++; h.homeD++; h.points++; a.drawn++; a.awayD++; a.points++;
            }
        }
        rows.sort((x, y) -> x.points != y.points ? y.points - x.points
                : (y.goalsFor - y.goalsAgainst) != (x.goalsFor - x.goalsAgainst) ? (y.goalsFor - y.goalsAgainst) - (x.goalsFor - x.goalsAgainst)
                : y.goalsFor != x.goalsFor ? y.goalsFor - x.goalsFor : x.team - y.team);
        return rows;
    }

    private static Map<String, Object> record(int played, int won, int drawn, int lost, int gf, int ga) {
        return Json.obj("played", played, "won", won, "drawn", drawn, "lost", lost, "goalsFor", gf, "goalsAgainst", ga,
                "goalsDifference", gf - ga, "points", won * 3 + drawn);
    }

    private Map<String, Object> standings(int detail) {
        List<Row> rows = table(GameData.CURRENT);
        List<Row> before = table(GameData.CURRENT - 1);
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            int startingPosition = 0;
            for (int j = 0; j < before.size(); j++) {
                if (before.get(j).team == row.team) {
                    startingPosition = j + 1;
                }
            }
            Map<String, Object> entry = Json.obj("team", team(row.team), "position", i + 1, "startingPosition", startingPosition,
                    "overall", record(row.played, row.won, row.drawn, row.lost, row.goalsFor, row.goalsAgainst),
                    "home", record(row.homeW + row.homeD + row.homeL, row.homeW, row.homeD, row.homeL, row.homeGF, row.homeGA),
                    "away", record(row.awayW + row.awayD + row.awayL, row.awayW, row.awayD, row.awayL, row.awayGF, row.awayGA),
                    "annotations", new ArrayList<>());
            if (detail >= 2) {
                List<Object> form = new ArrayList<>();
                for (int k = row.recent.size() - 1; k >= 0 && form.size() < 5; k--) {
                    form.add(summary(row.recent.get(k)));
                }
                entry.put("form", form);
                GameData.Fixture next = data.fixtureOf(row.team, GameData.NEXT);
                entry.put("next", next == null ? null : summary(next));
            }
            entries.add(entry);
        }
        return Json.obj("compSeason", Json.obj("label", "Current season", "id", COMP_SEASON),
                "timestamp", Json.obj("millis", data.startedAt, "label", label(data.startedAt, "EEE d MMM yyyy, HH:mm 'UTC'")),
                "live", false, "dynamicallyGenerated", true,
                "tables", List.of(Json.obj("gameWeek", GameData.CURRENT, "entries", entries)));
    }

    private Map<String, Object> headToHead(int home, int away) {
        List<Object> content = new ArrayList<>();
        int homeWins = 0, awayWins = 0, draws = 0, homeHomeWins = 0, homeAwayWins = 0, awayHomeWins = 0, awayAwayWins = 0;
        for (GameData.Fixture f : data.fixtures) {
            if (!f.finished || !(f.home == home && f.away == away || f.home == away && f.away == home)) {
                continue;
            }
            content.add(0, summary(f));
            int winner = f.homeScore > f.awayScore ? f.home : f.homeScore < f.awayScore ? f.away : 0;
            if (winner == 0) {
                draws++;
            } else if (winner == home) {
                homeWins++;
                if (f.home == home) homeHomeWins++; else homeAwayWins++;
            } else {
                awayWins++;
                if (f.home == away) awayHomeWins++; else awayAwayWins++;
            }
        }
        // Earlier seasons: a fixed record drawn from the two ids, so the tab is never empty.
        Random r = new Random(home * 100L + away);
        int past = 6 + r.nextInt(6);
        for (int i = 0; i < past; i++) {
            int outcome = r.nextInt(3);
            boolean atHome = i % 2 == 0;
            if (outcome == 0) {
                homeWins++;
                if (atHome) homeHomeWins++; else homeAwayWins++;
            } else if (outcome == 1) {
                awayWins++;
                if (atHome) awayAwayWins++; else awayHomeWins++;
            } else {
                draws++;
            }
        }
        int played = homeWins + awayWins + draws;
        List<Object> teamResults = List.of(
                Json.obj("team", team(home), "wins", homeWins, "homeWins", homeHomeWins, "awayWins", homeAwayWins, "draws", draws),
                Json.obj("team", team(away), "wins", awayWins, "homeWins", awayHomeWins, "awayWins", awayAwayWins, "draws", draws));
        return Json.obj("matchesPlayed", played, "draws", draws, "teamResults", teamResults,
                "fixtures", Json.obj("pageInfo", Json.obj("page", 0, "numPages", 1, "pageSize", 10, "numEntries", content.size()),
                        "content", content));
    }

    private Map<String, Object> teamStats(int team) {
        Row row = null;
        for (Row candidate : table(GameData.CURRENT)) {
            if (candidate.team == team) {
                row = candidate;
            }
        }
        int cleanSheets = 0;
        for (GameData.Fixture f : data.fixtures) {
            if (f.finished && (f.home == team && f.awayScore == 0 || f.away == team && f.homeScore == 0)) {
                cleanSheets++;
            }
        }
        List<Object> stats = new ArrayList<>();
        stats.add(stat("wins", row.won));
        stats.add(stat("losses", row.lost));
        stats.add(stat("draws", row.drawn));
        stats.add(stat("goals", row.goalsFor));
        stats.add(stat("goals_conceded", row.goalsAgainst));
        stats.add(stat("clean_sheet", cleanSheets));
        stats.add(stat("big_chance_created", row.goalsFor * 2 + team % 5));
        stats.add(stat("total_scoring_att", row.goalsFor * 6 + 40));
        stats.add(stat("total_pass", 4000 + team * 97));
        stats.add(stat("touches", 6500 + team * 113));
        stats.add(stat("possession_percentage", 40 + team % 20));
        return Json.obj("entity", team(team), "stats", stats);
    }
}
