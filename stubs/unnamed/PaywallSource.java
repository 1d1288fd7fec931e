// Stand-in for the billing SDK's paywall source of an event (not served; merged name).
package unnamed;

/**
 * Carries the source of a paywall event; each field is fixed once at construction.
 */
public class PaywallSource {
    public static final SourceFactory Companion = new SourceFactory();

    public final String sourceName;
    public final Integer variantIndex;
    public final String variantName;
    public final String offeringId;
    public final String placementId;
    public final String targetingRule;

    public PaywallSource(String sourceName, Integer variantIndex, String variantName, String offeringId, String placementId, String targetingRule) {
        this.sourceName = sourceName;
        this.variantIndex = variantIndex;
        this.variantName = variantName;
        this.offeringId = offeringId;
        this.placementId = placementId;
        this.targetingRule = targetingRule;
    }
}
