/*
 * Holds one session record as immutable fields. The constructor stores all twelve values.
 * toBuilder copies them into a SessionBuilder, and equals, hashCode and toString all use those
 * same twelve fields in declaration order. generator, identifier and app are dereferenced directly
 * in equals and hashCode, so they must be non-null. Every other object field is handled
 * null-safely.
 */
package unnamed;

import java.util.List;

public final class Session4 extends SessionData {
    public final String generator;
    public final String identifier;
    public final String appQualitySessionId;
    public final long startedAt;
    public final Long endedAt;
    public final boolean crashed;
    public final AppDetails app;
    public final UserDetails user;
    public final OperatingSystem os;
    public final DeviceInfo device;
    public final List events;
    public final int generatorType;

    public Session4(String generator, String identifier, String appQualitySessionId, long startedAt, Long endedAt, boolean crashed, AppDetails app, UserDetails user, OperatingSystem os, DeviceInfo device, List events, int generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.appQualitySessionId = appQualitySessionId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }

    /**
     * The builder starts from this session's current values, so a caller can change selected
     * fields while keeping the rest.
     */
    public final SessionBuilder toBuilder() {
        SessionBuilder builder = new SessionBuilder();
        builder.generator = this.generator;
        builder.identifier = this.identifier;
        builder.appQualitySessionId = this.appQualitySessionId;
        builder.startedAt = this.startedAt;
        builder.endedAt = this.endedAt;
        builder.crashed = this.crashed;
        builder.app = this.app;
        builder.user = this.user;
        builder.os = this.os;
        builder.device = this.device;
        builder.events = this.events;
        builder.generatorType = this.generatorType;
        builder.setFlags = 7;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Fields are compared in declaration order, and the first mismatch returns false. Nullable
        // fields use a check in which two nulls count as equal. generator, identifier and app use
        // equals directly.
        if (obj instanceof SessionData) {
            Session4 other = (Session4) ((SessionData) obj);
            if (this.generator.equals(other.generator)) {
                if (this.identifier.equals(other.identifier)) {
                    String otherSessionId = other.appQualitySessionId;
                    String sessionId = this.appQualitySessionId;
                    if ((sessionId == null ? otherSessionId == null : sessionId.equals(otherSessionId)) && this.startedAt == other.startedAt) {
                        Long otherEndedAt = other.endedAt;
                        Long ended = this.endedAt;
                        if ((ended == null ? otherEndedAt == null : ended.equals(otherEndedAt)) && this.crashed == other.crashed && this.app.equals(other.app)) {
                            UserDetails otherUser = other.user;
                            UserDetails sessionUser = this.user;
                            if (sessionUser == null ? otherUser == null : sessionUser.equals(otherUser)) {
                                OperatingSystem otherOs = other.os;
                                OperatingSystem sessionOs = this.os;
                                if (sessionOs == null ? otherOs == null : sessionOs.equals(otherOs)) {
                                    DeviceInfo otherDevice = other.device;
                                    DeviceInfo sessionDevice = this.device;
                                    if (sessionDevice == null ? otherDevice == null : sessionDevice.equals(otherDevice)) {
                                        List otherEvents = other.events;
                                        List sessionEvents = this.events;
                                        if (sessionEvents == null ? otherEvents == null : sessionEvents.equals(otherEvents)) {
                                            if (this.generatorType == other.generatorType) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field's hash and multiplies by 1000003, so field order changes the
        // result. Null fields contribute 0.
        int identityHash = (((this.generator.hashCode() ^ 1000003) * 1000003) ^ this.identifier.hashCode()) * 1000003;
        String sessionId = this.appQualitySessionId;
        int sessionIdHash = sessionId == null ? 0 : sessionId.hashCode();
        long started = this.startedAt;
        // The long is folded into an int by XORing its high and low halves, as Long.hashCode does.
        // For example, a startedAt of 2^32 + 5 becomes 1 ^ 5 = 4.
        int timeHash = (((identityHash ^ sessionIdHash) * 1000003) ^ ((int) (started ^ (started >>> 32)))) * 1000003;
        Long ended = this.endedAt;
        // A boolean contributes 1231 for true and 1237 for false, the same values as
        // Boolean.hashCode.
        int appHash = (((((timeHash ^ (ended == null ? 0 : ended.hashCode())) * 1000003) ^ (this.crashed ? 1231 : 1237)) * 1000003) ^ this.app.hashCode()) * 1000003;
        UserDetails sessionUser = this.user;
        int userHash = (appHash ^ (sessionUser == null ? 0 : sessionUser.hashCode())) * 1000003;
        OperatingSystem sessionOs = this.os;
        int osHash = (userHash ^ (sessionOs == null ? 0 : sessionOs.hashCode())) * 1000003;
        DeviceInfo sessionDevice = this.device;
        int deviceHash = (osHash ^ (sessionDevice == null ? 0 : sessionDevice.hashCode())) * 1000003;
        List sessionEvents = this.events;
        // generatorType is XORed in last, with no final multiply.
        return ((deviceHash ^ (sessionEvents != null ? sessionEvents.hashCode() : 0)) * 1000003) ^ this.generatorType;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order. The last field and the closing brace are passed
        // to StringHelper.appendTail.
        StringBuilder sb = new StringBuilder("Session{generator=");
        sb.append(this.generator);
        sb.append(", identifier=");
        sb.append(this.identifier);
        sb.append(", appQualitySessionId=");
        sb.append(this.appQualitySessionId);
        sb.append(", startedAt=");
        sb.append(this.startedAt);
        sb.append(", endedAt=");
        sb.append(this.endedAt);
        sb.append(", crashed=");
        sb.append(this.crashed);
        sb.append(", app=");
        sb.append(this.app);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", os=");
        sb.append(this.os);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", events=");
        sb.append(this.events);
        sb.append(", generatorType=");
        return StringHelper.appendTail(sb, this.generatorType, "}");
    }
}
