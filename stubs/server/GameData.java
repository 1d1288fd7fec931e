// Part of the stand-in for the fantasy game's API (see GameServer): its data set. Teams, players,
// the test account, the other managers and the leagues come from data/teams.json,
// data/players.json and data/accounts.json; the season is computed at start so that it always sits
// between two gameweeks: events 1-12 are finished, 13 is next with its deadline two days ahead, and
// every event after it follows a week later. Results of finished fixtures and the players' points
// are drawn from fixed seeds, so every start gives the same numbers. What the app posts (picks,
// transfers, chips, leagues, entries, watch list) changes this state in memory.
package server;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class GameData {
    public static final int EVENTS = 38;
    public static final int CURRENT = 12;
    public static final int NEXT = 13;
    public static final int BUDGET = 1000;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    public final List<Map<String, Object>> teams = new ArrayList<>();
    public final List<Map<String, Object>> players = new ArrayList<>();
    public final long[] deadlines = new long[EVENTS + 1];
    public final List<Fixture> fixtures = new ArrayList<>();
    /** points[event][playerId] and the stats behind them, for finished events. */
    final Map<Integer, Map<Integer, PlayerEvent>> live = new HashMap<>();
    public final Map<Integer, Entry> entries = new LinkedHashMap<>();
    public final Map<Integer, League> leagues = new LinkedHashMap<>();
    /** Last season's private leagues, which their administrator may renew for this season or delete. */
    public final Map<Integer, League> renewable = new LinkedHashMap<>();
    /** email -> account of the sign-in service's users that have (or may create) an entry. */
    public final Map<String, Account> accounts = new HashMap<>();
    public final long startedAt = System.currentTimeMillis();
    private int nextEntryId = 2001;
    private int nextLeagueId = 701;

    public static final class Fixture {
        public int id, event, home, away, homeScore, awayScore, pulseId;
        public long kickoff;
        public boolean finished;
    }

    public static final class PlayerEvent {
        public int minutes, goals, assists, cleanSheets, conceded, saves, bonus, yellow, points, fixture;
        public boolean dreamTeam;
    }

    public static final class Pick {
        public int element, position;
        public boolean captain, vice;
        public int purchasePrice;

        Pick(int element, int position, int purchasePrice) {
            this.element = element;
            this.position = position;
            this.purchasePrice = purchasePrice;
        }
    }

    public static final class Entry {
        public int id, favouriteTeam, startedEvent = 1;
        public String name, firstName, lastName, region = "England", email;
        public long joined;
        public int bank;
        /** picks per finished event, and the squad being edited for the next one */
        public final Map<Integer, List<Pick>> history = new HashMap<>();
        public List<Pick> squad = new ArrayList<>();
        public String nextChip;
        public final Map<String, Integer> chipsPlayed = new LinkedHashMap<>();
        public final List<Map<String, Object>> transfers = new ArrayList<>();
        public int transfersMadeNext, freeTransfers = 1;
        public final Set<Integer> watched = new LinkedHashSet<>();
    }

    public static final class League {
        public int id, adminEntry, startEvent = 1;
        public String name, scoring, code;
        public boolean closed;
        public long created;
        public Integer maxEntries, koRounds;
        public boolean hasCup;
        /** A public league: joined without a code, no administrator. */
        public boolean isPublic;
        public final List<Integer> members = new ArrayList<>();
        public final Set<Integer> banned = new LinkedHashSet<>();
    }

    public static final class Account {
        public String email, firstName, lastName, userId;
        public Integer entry;
    }

    public GameData() {
        for (Object o : Json.list(Json.load("teams.json"))) {
            teams.add(Json.map(o));
        }
        for (Object o : Json.list(Json.load("players.json"))) {
            players.add(Json.map(o));
        }
        computeDeadlines();
        computeFixtures();
        computePoints();
        Map<String, Object> data = Json.map(Json.load("accounts.json"));
        for (Object o : Json.list(data.get("accounts"))) {
            Map<String, Object> a = Json.map(o);
            Account account = new Account();
            account.email = Json.str(a.get("email")).toLowerCase();
            account.firstName = Json.str(a.get("first_name"));
            account.lastName = Json.str(a.get("last_name"));
            account.userId = Json.str(a.get("user_id"));
            account.entry = Json.num(a.get("entry"));
            accounts.put(account.email, account);
            List<Integer> ids = new ArrayList<>();
            for (Object id : Json.list(a.get("picks"))) {
                ids.add(Json.num(id));
            }
            Entry entry = newEntry(account.entry, Json.str(a.get("entry_name")), account.firstName, account.lastName, ids,
                    Json.num(a.get("captain")), Json.num(a.get("vice_captain")));
            entry.email = account.email;
            entry.favouriteTeam = Json.num(a.get("favourite_team"));
            entry.region = Json.str(a.get("region"));
            // player ids in the data file; the watchlist keeps player codes
            for (Object w : Json.list(a.get("watched"))) {
                entry.watched.add(200000 + Json.num(w));
            }
        }
        int seed = 1;
        for (Object o : Json.list(data.get("managers"))) {
            Map<String, Object> m = Json.map(o);
            List<Integer> ids = randomSquad(new Random(4242L * seed++));
            Entry entry = newEntry(Json.num(m.get("entry")), Json.str(m.get("entry_name")), Json.str(m.get("first_name")),
                    Json.str(m.get("last_name")), ids, ids.get(9), ids.get(8));
            entry.favouriteTeam = 1 + seed % 20;
        }
        for (Object o : Json.list(data.get("renewable_leagues"))) {
            League league = league(Json.map(o));
            renewable.put(league.id, league);
        }
        for (Object o : Json.list(data.get("leagues"))) {
            Map<String, Object> l = Json.map(o);
            League league = league(l);
            league.code = Json.str(l.get("code"));
            league.startEvent = Math.max(1, Json.num(l.get("start_event")));
            league.hasCup = Boolean.TRUE.equals(l.get("has_cup"));
            league.created = deadlines[1] - 86400000L * 10;
            for (Object member : Json.list(l.get("members"))) {
                league.members.add(Json.num(member));
            }
            leagues.put(league.id, league);
        }
    }

    /** A league of the data file: its id, name, scoring and admin. */
    private static League league(Map<String, Object> l) {
        League league = new League();
        league.id = Json.num(l.get("id"));
        league.name = Json.str(l.get("name"));
        league.scoring = Json.str(l.get("scoring"));
        league.adminEntry = Json.num(l.get("admin_entry"));
        return league;
    }

    // ---- the season ----

    private void computeDeadlines() {
        // The next deadline is two days ahead at half past the hour; each event is a week apart.
        long next = Instant.ofEpochMilli(startedAt).plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)
                .plus(30, ChronoUnit.MINUTES).toEpochMilli();
        for (int e = 1; e <= EVENTS; e++) {
            deadlines[e] = next + (e - NEXT) * 7L * 86400000L;
        }
    }

    private void computeFixtures() {
        int n = teams.size();
        int[] order = new int[n];
        for (int i = 0; i < n; i++) {
            order[i] = i + 1;
        }
        // Circle method: team order[0] stays, the others turn one place each round.
        long[] slots = {90, 90, 90, 240, 240, 240, 390, 1530, 1680, 3030};
        for (int round = 1; round <= n - 1; round++) {
            for (int k = 0; k < n / 2; k++) {
                int a = order[k];
                int b = order[n - 1 - k];
                boolean swap = (round + k) % 2 == 0;
                addFixture(round, swap ? b : a, swap ? a : b, slots[k % slots.length]);
                addFixture(round + n - 1, swap ? a : b, swap ? b : a, slots[k % slots.length]);
            }
            int last = order[n - 1];
            System.arraycopy(order, 1, order, 2, n - 2);
            order[1] = last;
        }
        fixtures.sort((x, y) -> x.event != y.event ? x.event - y.event : Long.compare(x.kickoff, y.kickoff));
        int id = 1;
        for (Fixture f : fixtures) {
            f.id = id++;
            f.pulseId = 90000 + f.id;
            if (f.finished) {
                Random r = new Random(7919L * f.id);
                f.homeScore = goals(r, strength(f.home) + 1);
                f.awayScore = goals(r, strength(f.away));
            }
        }
    }

    private void addFixture(int event, int home, int away, long minutesAfterDeadline) {
        Fixture f = new Fixture();
        f.event = event;
        f.home = home;
        f.away = away;
        f.kickoff = deadlines[event] + minutesAfterDeadline * 60000L;
        f.finished = event <= CURRENT;
        fixtures.add(f);
    }

    private static int goals(Random r, int strength) {
        int goals = 0;
        for (int i = 0; i < 6; i++) {
            if (r.nextInt(10) < strength - 1) {
                goals++;
            }
        }
        return Math.min(goals, 5);
    }

    public int strength(int team) {
        return Json.num(teams.get(team - 1).get("strength"));
    }

    public Map<String, Object> player(int id) {
        return id >= 1 && id <= players.size() ? players.get(id - 1) : null;
    }

    public int type(int element) {
        Map<String, Object> p = player(element);
        return p == null ? 0 : Json.num(p.get("element_type"));
    }

    public int cost(int element) {
        Map<String, Object> p = player(element);
        return p == null ? 0 : Json.num(p.get("now_cost"));
    }

    public int team(int element) {
        Map<String, Object> p = player(element);
        return p == null ? 0 : Json.num(p.get("team"));
    }

    public List<Fixture> fixturesOf(int event) {
        List<Fixture> list = new ArrayList<>();
        for (Fixture f : fixtures) {
            if (f.event == event) {
                list.add(f);
            }
        }
        return list;
    }

    public Fixture fixtureOf(int team, int event) {
        for (Fixture f : fixtures) {
            if (f.event == event && (f.home == team || f.away == team)) {
                return f;
            }
        }
        return null;
    }

    private void computePoints() {
        for (int e = 1; e <= CURRENT; e++) {
            Map<Integer, PlayerEvent> byPlayer = new HashMap<>();
            for (Fixture f : fixturesOf(e)) {
                for (int side = 0; side < 2; side++) {
                    int team = side == 0 ? f.home : f.away;
                    int scored = side == 0 ? f.homeScore : f.awayScore;
                    int conceded = side == 0 ? f.awayScore : f.homeScore;
                    List<Map<String, Object>> squad = new ArrayList<>();
                    for (Map<String, Object> p : players) {
                        if (Json.num(p.get("team")) == team) {
                            squad.add(p);
                        }
                    }
                    Random r = new Random(31L * f.id + side);
                    Map<Integer, PlayerEvent> teamStats = new HashMap<>();
                    for (Map<String, Object> p : squad) {
                        int id = Json.num(p.get("id"));
                        PlayerEvent pe = new PlayerEvent();
                        pe.fixture = f.id;
                        String status = Json.str(p.get("status"));
                        boolean out = !"a".equals(status) && !"d".equals(status) && e >= CURRENT - 1;
                        pe.minutes = out ? 0 : (r.nextInt(10) < 8 ? 90 : 20 + r.nextInt(50));
                        // Every player who got minutes is charged the whole team's goals conceded,
                        // and the GK/DEF deduction of one point per two conceded in scorePoints
                        // uses that total; the real game counts only the goals conceded while the
                        // player was on the pitch.
                        pe.conceded = pe.minutes > 0 ? conceded : 0;
                        teamStats.put(id, pe);
                    }
                    // Each goal goes to a listed player or, more often, to the rest of the team.
                    for (int g = 0; g < scored; g++) {
                        PlayerEvent scorer = pickScorer(r, squad, teamStats, new int[]{0, 1, 3, 5});
                        if (scorer != null) {
                            scorer.goals++;
                        }
                        PlayerEvent assist = pickScorer(r, squad, teamStats, new int[]{0, 2, 4, 2});
                        if (assist != null && assist != scorer) {
                            assist.assists++;
                        }
                    }
                    for (Map<String, Object> p : squad) {
                        int id = Json.num(p.get("id"));
                        int type = Json.num(p.get("element_type"));
                        PlayerEvent pe = teamStats.get(id);
                        if (pe.minutes >= 60 && conceded == 0) {
                            pe.cleanSheets = 1;
                        }
                        if (type == 1 && pe.minutes > 0) {
                            pe.saves = r.nextInt(6);
                        }
                        if (pe.minutes > 0 && r.nextInt(12) == 0) {
                            pe.yellow = 1;
                        }
                        if (pe.goals + pe.assists > 0) {
                            // Bonus here is drawn at random for any player with a goal or assist,
                            // capped at 3, so one match can hand bonus to many players or to none.
                            // The real game awards 3, 2 and 1 per match to the leaders of its
                            // bonus points system.
                            pe.bonus = Math.min(3, pe.goals + pe.assists + r.nextInt(2));
                        }
                        pe.points = scorePoints(type, pe);
                        byPlayer.put(id, pe);
                    }
                }
            }
            // The dream team of an event: the best eleven in a 1-4-4-2 shape.
            int[] need = {0, 1, 4, 4, 2};
            List<Integer> ids = new ArrayList<>(byPlayer.keySet());
            ids.sort((a, b) -> byPlayer.get(b).points != byPlayer.get(a).points ? byPlayer.get(b).points - byPlayer.get(a).points : a - b);
            for (int id : ids) {
                int type = type(id);
                if (need[type] > 0) {
                    need[type]--;
                    byPlayer.get(id).dreamTeam = true;
                }
            }
            live.put(e, byPlayer);
        }
    }

    private static PlayerEvent pickScorer(Random r, List<Map<String, Object>> squad, Map<Integer, PlayerEvent> stats, int[] weightByType) {
        int total = 6;
        for (Map<String, Object> p : squad) {
            if (stats.get(Json.num(p.get("id"))).minutes > 0) {
                total += weightByType[Json.num(p.get("element_type")) - 1];
            }
        }
        int x = r.nextInt(total);
        for (Map<String, Object> p : squad) {
            PlayerEvent pe = stats.get(Json.num(p.get("id")));
            if (pe.minutes > 0) {
                x -= weightByType[Json.num(p.get("element_type")) - 1];
                if (x < 0) {
                    return pe;
                }
            }
        }
        return null;
    }

    static int scorePoints(int type, PlayerEvent pe) {
        if (pe.minutes == 0) {
            return 0;
        }
        int points = pe.minutes >= 60 ? 2 : 1;
        points += pe.goals * (type <= 2 ? 6 : type == 3 ? 5 : 4);
        points += pe.assists * 3;
        if (pe.cleanSheets > 0) {
            points += type <= 2 ? 4 : type == 3 ? 1 : 0;
        }
        if (type <= 2) {
            points -= pe.conceded / 2;
        }
        points += pe.saves / 3;
        points -= pe.yellow;
        points += pe.bonus;
        return points;
    }

    public PlayerEvent stats(int event, int element) {
        Map<Integer, PlayerEvent> byPlayer = live.get(event);
        return byPlayer == null ? null : byPlayer.get(element);
    }

    public int points(int event, int element) {
        PlayerEvent pe = stats(event, element);
        return pe == null ? 0 : pe.points;
    }

    public int totalPoints(int element) {
        int total = 0;
        for (int e = 1; e <= CURRENT; e++) {
            total += points(e, element);
        }
        return total;
    }

    public int totalMinutes(int element) {
        int total = 0;
        for (int e = 1; e <= CURRENT; e++) {
            PlayerEvent pe = stats(e, element);
            total += pe == null ? 0 : pe.minutes;
        }
        return total;
    }

    // ---- entries ----

    private List<Integer> randomSquad(Random r) {
        int[] need = {0, 2, 5, 5, 3};
        int[] perTeam = new int[teams.size() + 1];
        List<Integer> ids = new ArrayList<>();
        List<Map<String, Object>> shuffled = new ArrayList<>(players);
        Collections.shuffle(shuffled, r);
        int spent = 0;
        for (int type = 1; type <= 4; type++) {
            for (Map<String, Object> p : shuffled) {
                int id = Json.num(p.get("id"));
                int team = Json.num(p.get("team"));
                int left = 0;
                for (int t = type; t <= 4; t++) {
                    left += need[t];
                }
                if (need[type] > 0 && Json.num(p.get("element_type")) == type && perTeam[team] < 3
                        && spent + Json.num(p.get("now_cost")) + (left - 1) * 45 <= BUDGET) {
                    ids.add(id);
                    perTeam[team]++;
                    spent += Json.num(p.get("now_cost"));
                    need[type]--;
                }
            }
        }
        // Squad order: GK, 4 DEF, 4 MID, 2 FWD start; GK, DEF, MID, FWD on the bench.
        List<Integer> gk = new ArrayList<>(), def = new ArrayList<>(), mid = new ArrayList<>(), fwd = new ArrayList<>();
        for (int id : ids) {
            int t = type(id);
            (t == 1 ? gk : t == 2 ? def : t == 3 ? mid : fwd).add(id);
        }
        List<Integer> ordered = new ArrayList<>();
        ordered.add(gk.get(0));
        ordered.addAll(def.subList(0, 4));
        ordered.addAll(mid.subList(0, 4));
        ordered.addAll(fwd.subList(0, 2));
        ordered.add(gk.get(1));
        ordered.add(def.get(4));
        ordered.add(mid.get(4));
        ordered.add(fwd.get(2));
        return ordered;
    }

    public Entry newEntry(int id, String name, String first, String last, List<Integer> elements, int captain, int vice) {
        Entry entry = new Entry();
        entry.id = id;
        entry.name = name;
        entry.firstName = first;
        entry.lastName = last;
        entry.joined = deadlines[1] - 86400000L * 5;
        int spent = 0;
        for (int i = 0; i < elements.size(); i++) {
            int element = elements.get(i);
            Pick pick = new Pick(element, i + 1, cost(element));
            pick.captain = element == captain;
            pick.vice = element == vice;
            entry.squad.add(pick);
            spent += cost(element);
        }
        entry.bank = Math.max(0, BUDGET - spent);
        entry.startedEvent = 1;
        for (int e = entry.startedEvent; e <= CURRENT; e++) {
            entry.history.put(e, copy(entry.squad));
        }
        entries.put(id, entry);
        return entry;
    }

    /** A new entry for an account, taking the next gameweek as its first. */
    public synchronized Entry createEntry(Account account, String name, int favouriteTeam, List<Integer> elements, int captain, int vice) {
        Entry entry = newEntry(nextEntryId++, name, account.firstName, account.lastName, elements, captain, vice);
        entry.history.clear();
        entry.startedEvent = NEXT;
        entry.joined = System.currentTimeMillis();
        entry.email = account.email;
        entry.favouriteTeam = favouriteTeam;
        account.entry = entry.id;
        return entry;
    }

    static List<Pick> copy(List<Pick> picks) {
        List<Pick> list = new ArrayList<>();
        for (Pick p : picks) {
            Pick c = new Pick(p.element, p.position, p.purchasePrice);
            c.captain = p.captain;
            c.vice = p.vice;
            list.add(c);
        }
        return list;
    }

    public String chipOf(Entry entry, int event) {
        for (Map.Entry<String, Integer> c : entry.chipsPlayed.entrySet()) {
            if (c.getValue() == event) {
                return c.getKey();
            }
        }
        return null;
    }

    /** Points of an entry in a finished event, after the captain's multiplier. */
    public int entryPoints(Entry entry, int event) {
        List<Pick> picks = entry.history.get(event);
        if (picks == null) {
            return 0;
        }
        String chip = chipOf(entry, event);
        int total = 0;
        for (Pick p : picks) {
            int multiplier = multiplier(p, chip);
            total += points(event, p.element) * multiplier;
        }
        return total - transferCost(entry, event);
    }

    /**
     * Only the pick as saved is scored. A captain with no minutes still yields 0, the vice-captain
     * is never promoted, and no bench player is substituted in for a starter who did not play. The
     * real game does all three of these for finished gameweeks.
     */
    public int multiplier(Pick p, String chip) {
        if (p.position > 11 && !"bboost".equals(chip)) {
            return 0;
        }
        if (p.captain) {
            return "3xc".equals(chip) ? 3 : 2;
        }
        return 1;
    }

    public int benchPoints(Entry entry, int event) {
        List<Pick> picks = entry.history.get(event);
        int total = 0;
        if (picks != null) {
            for (Pick p : picks) {
                if (p.position > 11) {
                    total += points(event, p.element);
                }
            }
        }
        return total;
    }

    /** Points the transfers made for the next gameweek cost: 4 for each beyond the free ones, none under wildcard or free hit. */
    public int transferCost(Entry entry, int event) {
        if (event != NEXT || "wildcard".equals(entry.nextChip) || "freehit".equals(entry.nextChip)) {
            return 0;
        }
        return Math.max(0, entry.transfersMadeNext - entry.freeTransfers) * 4;
    }

    public int totalPoints(Entry entry, int upTo) {
        int total = 0;
        for (int e = 1; e <= upTo; e++) {
            total += entryPoints(entry, e);
        }
        return total;
    }

    public int squadValue(Entry entry, List<Pick> picks) {
        int value = 0;
        for (Pick p : picks) {
            value += cost(p.element);
        }
        return value;
    }

    /** Overall rank among all entries after an event (1 = best). */
    public int overallRank(Entry entry, int event) {
        int mine = totalPoints(entry, event);
        int rank = 1;
        for (Entry other : entries.values()) {
            if (other != entry && totalPoints(other, event) > mine) {
                rank++;
            }
        }
        return rank;
    }

    public int eventRank(Entry entry, int event) {
        int mine = entryPoints(entry, event);
        int rank = 1;
        for (Entry other : entries.values()) {
            if (other != entry && other.history.containsKey(event) && entryPoints(other, event) > mine) {
                rank++;
            }
        }
        return rank;
    }

    public Entry entryOf(String email) {
        Account account = accounts.get(email == null ? "" : email.toLowerCase());
        return account == null || account.entry == null ? null : entries.get(account.entry);
    }

    public synchronized League newLeague(String name, String scoring, int admin) {
        League league = new League();
        league.id = nextLeagueId++;
        league.name = name;
        league.scoring = scoring;
        league.adminEntry = admin;
        league.created = System.currentTimeMillis();
        league.code = newCode();
        league.startEvent = NEXT;
        league.members.add(admin);
        leagues.put(league.id, league);
        return league;
    }

    private final Random codes = new Random(99);

    public synchronized String newCode() {
        String letters = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(letters.charAt(codes.nextInt(letters.length())));
        }
        return sb.toString();
    }

    public static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis));
    }
}
