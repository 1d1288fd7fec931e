// Stand-in for a library internal that the merged build names PricingPhase: only the members the app's code uses.
package unnamed;

public class PricingPhase {
    public Integer cycleCount;
    public Object recurrenceMode;
    public Object price;
    public static Object priceMicros;
}
