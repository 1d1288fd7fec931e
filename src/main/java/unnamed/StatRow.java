package unnamed;

/**
 * One line of the season comparison: the home and away values, the label between them and which
 * way is better (1 higher, -1 lower, 0 neither).
 */
public final class StatRow {
    public final double homeValue;
    public final double awayValue;
    public final String label;
    public final int direction;

    public StatRow(double homeValue, double awayValue, String label, int direction) {
        this.homeValue = homeValue;
        this.awayValue = awayValue;
        this.label = label;
        this.direction = direction;
    }
}
