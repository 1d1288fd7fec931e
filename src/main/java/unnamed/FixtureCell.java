package unnamed;

/**
 * One fixture in the difficulty table: the opponent label, such as "ARS (H)", and the difficulty
 * rating that colours it (-1 for no fixture).
 */
public final class FixtureCell {
    public final String label;
    public final int difficulty;

    public FixtureCell(String label, int difficulty) {
        this.label = label;
        this.difficulty = difficulty;
    }
}
