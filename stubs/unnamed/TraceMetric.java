// Stand-in for a library internal that the merged build names TraceMetric: only the members the app's code uses.
package unnamed;

public class TraceMetric {
    public Object state;
}
