// Stand-in for a library internal that the merged build names WeightedConfig: only the members the app's code uses.
package unnamed;

public class WeightedConfig {
    public Integer priority;
    public Object weight;
}
