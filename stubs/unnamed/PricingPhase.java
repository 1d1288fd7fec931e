// Stand-in for the billing SDK's pricing phase as the merged build names it (PricingPhase): its billing period, recurrence, cycle count and price.
package unnamed;

public class PricingPhase {
    public final Object billingPeriod;
    public final RecurrenceMode recurrenceMode;
    public final Integer cycleCount;
    public final Price price;
    public final long priceMicros;

    public PricingPhase(Object billingPeriod, RecurrenceMode recurrenceMode, Integer cycleCount, Price price) {
        this.billingPeriod = billingPeriod;
        this.recurrenceMode = recurrenceMode;
        this.cycleCount = cycleCount;
        this.price = price;
        this.priceMicros = price != null ? price.amount : 0L;
    }
}
