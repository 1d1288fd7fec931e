/*
 * Value holder for six nullable offering-context fields, all final. equals and hashCode both use
 * every field, toString prints them in primary-constructor order, and a second constructor fills
 * them from a presence bitmask.
 */
package unnamed;

@Serializable2
public final class PresentedOfferingContextData {
    public final String paywallID;
    public final String placementIdentifier;
    public final String targetingRuleId;
    public final Integer targetingRevision;
    public final String traceId;
    public final String workflowID;
    public static final PresentedOfferingContextDataCompanion Companion = new PresentedOfferingContextDataCompanion();

    public PresentedOfferingContextData(String placementIdentifier, Integer targetingRevision, String targetingRuleId, String paywallID, String workflowID, String traceId) {
        this.placementIdentifier = placementIdentifier;
        this.targetingRevision = targetingRevision;
        this.targetingRuleId = targetingRuleId;
        this.paywallID = paywallID;
        this.workflowID = workflowID;
        this.traceId = traceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresentedOfferingContextData)) {
            return false;
        }
        PresentedOfferingContextData other = (PresentedOfferingContextData) obj;
        // All six fields must match. The first field that differs returns false, and the later
        // fields are not compared.
        if (!Objects2.areEqual(this.placementIdentifier, other.placementIdentifier)) {
            return false;
        }
        if (!Objects2.areEqual(this.targetingRevision, other.targetingRevision)) {
            return false;
        }
        if (!Objects2.areEqual(this.targetingRuleId, other.targetingRuleId)) {
            return false;
        }
        if (!Objects2.areEqual(this.paywallID, other.paywallID)) {
            return false;
        }
        if (!Objects2.areEqual(this.workflowID, other.workflowID)) {
            return false;
        }
        return Objects2.areEqual(this.traceId, other.traceId);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the fields in constructor order, with 0 for each
        // null. If only placementIdentifier is set, with hash h, it is multiplied by 31 five times
        // (h*31^5, wrapping on int overflow). If only traceId is set, the result is
        // traceId.hashCode().
        int traceHash = 0;
        String placementIdentifier = this.placementIdentifier;
        int placementHash = (placementIdentifier == null ? 0 : placementIdentifier.hashCode()) * 31;
        Integer targetingRevision = this.targetingRevision;
        int revisionHash = (placementHash + (targetingRevision == null ? 0 : targetingRevision.hashCode())) * 31;
        String targetingRuleId = this.targetingRuleId;
        int ruleHash = (revisionHash + (targetingRuleId == null ? 0 : targetingRuleId.hashCode())) * 31;
        String paywallID = this.paywallID;
        int paywallHash = (ruleHash + (paywallID == null ? 0 : paywallID.hashCode())) * 31;
        String workflowID = this.workflowID;
        int workflowHash = (paywallHash + (workflowID == null ? 0 : workflowID.hashCode())) * 31;
        String traceId = this.traceId;
        if (traceId != null) {
            traceHash = traceId.hashCode();
        }
        return workflowHash + traceHash;
    }

    @Override
    public final String toString() {
        // Gives PresentedOfferingContextData(placementIdentifier=..., ..., traceId=...) in the
        // same field order as equals. StringBuilder.append writes "null" for each null field up to
        // workflowID.
        StringBuilder builder = new StringBuilder("PresentedOfferingContextData(placementIdentifier=");
        builder.append(this.placementIdentifier);
        builder.append(", targetingRevision=");
        builder.append(this.targetingRevision);
        builder.append(", targetingRuleId=");
        builder.append(this.targetingRuleId);
        builder.append(", paywallID=");
        builder.append(this.paywallID);
        builder.append(", workflowID=");
        builder.append(this.workflowID);
        builder.append(", traceId=");
        return StringUtils.appendAndClose(builder, this.traceId, ')');
    }

    /**
     * Bit values 1, 2, 4, 8, 16 and 32 mark placementIdentifier, targetingRevision,
     * targetingRuleId, paywallID, workflowID and traceId as present. A field whose bit is clear is
     * set to null whatever was passed for it. For example, i = 9 (bits 1 and 8) keeps
     * placementIdentifier and paywallID and nulls the other four.
     */
    public PresentedOfferingContextData(int i, String placementIdentifier, Integer targetingRevision, String targetingRuleId, String paywallID, String workflowID, String traceId) {
        if ((i & 1) == 0) {
            this.placementIdentifier = null;
        } else {
            this.placementIdentifier = placementIdentifier;
        }
        if ((i & 2) == 0) {
            this.targetingRevision = null;
        } else {
            this.targetingRevision = targetingRevision;
        }
        if ((i & 4) == 0) {
            this.targetingRuleId = null;
        } else {
            this.targetingRuleId = targetingRuleId;
        }
        if ((i & 8) == 0) {
            this.paywallID = null;
        } else {
            this.paywallID = paywallID;
        }
        if ((i & 16) == 0) {
            this.workflowID = null;
        } else {
            this.workflowID = workflowID;
        }
        if ((i & 32) == 0) {
            this.traceId = null;
        } else {
            this.traceId = traceId;
        }
    }
}
