// Stand-in for the billing SDK's paywall event data (not served; merged name).
package unnamed;

import java.util.UUID;

public class EventPayload {
    public UUID sessionId;
    public PaywallInfo paywall;
    public String offeringId;
    public int revision;
    public String displayMode;
    public boolean darkMode;
    public String localeId;
    public String placementId;
    public String targetingRule;
    public ComponentKind component;
    public String componentName;
    public String componentValue;
    public String componentUrl;
    public Integer componentIndex;
    public String componentTarget;
}
