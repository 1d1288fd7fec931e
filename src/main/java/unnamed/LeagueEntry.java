package unnamed;

/**
 * A league the user plays in, as synced to the league chats.
 */
public final class LeagueEntry {
    public final String name;

    public LeagueEntry(String name) {
        this.name = name;
    }
}
