/*
 * Event record of six final values: a timestamp, a type, app and device objects, and optional log
 * and rollout objects. It compares, hashes and prints by value, and toBuilder starts a builder
 * from the same values. equals and hashCode dereference type, app and device directly, and treat
 * log and rollouts as nullable.
 */
package unnamed;

public final class AnalyticsEvent extends BaseEvent {

    public AnalyticsEvent(long timestamp, String type, AppInfo app, Device device, LogInfo log, AssignmentsHolder rolloutsState) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rolloutsState;
    }

    public final long timestamp;

    public final String type;

    public final AppInfo app;

    public final Device device;

    public final LogInfo log;

    public final AssignmentsHolder rollouts;

    /**
     * Copies all six fields by reference into a new EventBuilder, so the builder shares the same
     * app, device, log and rollout objects; the builder's state field starts at 1.
     */
    public final EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();

        builder.timestamp = this.timestamp;
        builder.type = this.type;
        builder.app = this.app;
        builder.device = this.device;
        builder.log = this.log;
        builder.rollouts = this.rollouts;
        builder.state = 1;

        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise every field must match, with null-safe
        // checks only for log and rollouts.
        if (obj != this) {
            if (obj instanceof BaseEvent) {
                AnalyticsEvent other = (AnalyticsEvent) (BaseEvent) obj;
                if (this.timestamp != other.timestamp || !this.type.equals(other.type)
                        || !this.app.equals(other.app) || !this.device.equals(other.device) ||
                        !(this.log == null ? other.log == null : this.log.equals(other.log)) ||
                        !(this.rollouts == null ? other.rollouts == null : this.rollouts.equals(
                                other.rollouts))) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        long time = this.timestamp;
        // Mixes the fields in the same order as equals, using multiplier 1000003 and XOR. The
        // timestamp is folded to an int as time ^ (time >>> 32); for example, time 0x100000002
        // gives 1 ^ 2 = 3.
        int result = ((int)(time ^ time >>> 32) ^ 1000003) * 1000003 ^ this.type.hashCode();
        result = (result * 1000003 ^ this.app.hashCode()) * 1000003 ^ this.device.hashCode();
        LogInfo logInfo = this.log;
        int none = 0;
        int partHash;
        // A null log adds 0, matching equals, where two null logs count as equal.
        if (logInfo == null) {
            partHash = 0;
        } else {
            partHash = logInfo.hashCode();
        }

        result = (result * 1000003 ^ partHash) * 1000003;
        AssignmentsHolder rolloutsHolder = this.rollouts;
        partHash = none;
        // A null rollouts holder likewise adds 0.
        if (rolloutsHolder != null) {
            partHash = rolloutsHolder.hashCode();
        }

        return result ^ partHash;
    }

    @Override
    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.type + ", app=" + this.app + ", device=" + this.device + ", log=" + this.log + ", rollouts=" + this.rollouts + "}";
    }
}
