/*
 * Serializable record of one workflow event: id, version, type, event name, timestamp, app user
 * id, client context and properties. It provides value equality, matching hashing and a labeled
 * text form.
 */
package unnamed;

@Serializable
public final class Workflows extends WorkflowBase {
    public static final WorkflowsCompanion Companion = new WorkflowsCompanion();

    public final String workflowId;
    public final int version;
    public final String type;
    public final String eventName;
    public final long timestampMs;
    public final String appUserId;
    public final ClientContext context;
    public final WorkflowProperties properties;

    public Workflows(int seen, String workflowId, int version, String type, String eventName, long timestampMs, String appUserId, ClientContext context, WorkflowProperties properties) {
        // seen holds one bit per decoded field, and 0b10111111 (191) requires every bit except bit
        // 6. Example: seen 127 lacks bit 7 and is reported as missing fields, while 191 passes and
        // context gets a default value.
        if ((seen & 0b10111111) != 0b10111111) {
            Kind.reportMissingFields(seen, 0b10111111, WorkflowSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.workflowId = workflowId;
        this.version = version;
        this.type = type;
        this.eventName = eventName;
        this.timestampMs = timestampMs;
        this.appUserId = appUserId;
        // Bit 6 (value 64) stands for context. When it is absent a new ClientContext is used, so a
        // missing context field never leaves the field unset.
        if ((seen & 0b1000000) == 0) {
            this.context = new ClientContext();
        } else {
            this.context = context;
        }
        this.properties = properties;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Workflows)) return false;
        Workflows o = (Workflows) other;
        if(!Objects2.areEqual(workflowId, o.workflowId)) return false;
        if(version != o.version) return false;
        if(!Objects2.areEqual(type, o.type)) return false;
        if(!Objects2.areEqual(eventName, o.eventName)) return false;
        if(timestampMs != o.timestampMs) return false;
        if(!Objects2.areEqual(appUserId, o.appUserId)) return false;
        if(!Objects2.areEqual(context, o.context)) return false;
        if(!Objects2.areEqual(properties, o.properties)) return false;
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, covering the same eight fields
        // that equals compares, so equal objects hash alike.
        int result = workflowId.hashCode() * 31;
        result = HashUtils.mixString(HashUtils.mixLong(HashUtils.mixString(HashUtils.mixString(HashUtils.mixInt(version, result, 31), 31, type), 31, eventName), 31, timestampMs), 31, appUserId);
        result = (context.hashCode() + result) * 31;
        return properties.hashCode() + result;
    }

    public final String toString() {
        // Labels workflowId as id and appUserId as appUserID in the output.
        return "Workflows("
                + "id=" + workflowId + ", "
                + "version=" + version + ", "
                + "type=" + type + ", "
                + "eventName=" + eventName + ", "
                + "timestampMs=" + timestampMs + ", "
                + "appUserID=" + appUserId + ", "
                + "context=" + context + ", "
                + "properties=" + properties
                + ")";
    }
}
