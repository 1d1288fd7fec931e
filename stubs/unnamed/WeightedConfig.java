// Stand-in for a weighted, prioritised configuration entry as the merged build names it (WeightedConfig).
package unnamed;

public class WeightedConfig {
    public final Integer priority;
    public final int weight;

    public WeightedConfig(Integer priority, int weight) {
        this.priority = priority;
        this.weight = weight;
    }
}
