/*
 * Builds a log message lazily on invoke(): the joined entries of a log event, a space, then a
 * sentence naming the failover candidate's endpoint config. Mode 0 says the device seems offline,
 * and any other mode says the source is healthy although the request failed; both say no failover
 * happens.
 */
package unnamed;

public final class OfflineFailoverMessage implements Supplier2 {

    public final byte mode;
    public final LogEvent history;

    public final FailoverCandidate source;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Entries are joined with an empty separator, so they run together before the
                // added space.
                StringBuilder sb = new StringBuilder(CollectionUtils.joinToString((Iterable) this.history.getEntries(), "", null, null, 0, null, 62));
                sb.append(' ');
                sb.append("Device appears to be offline; not failing over from " + this.source.endpoint.config.name + ".");
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder(CollectionUtils.joinToString((Iterable) this.history.getEntries(), "", null, null, 0, null, 62));
                sb2.append(' ');
                sb2.append("API source " + this.source.endpoint.config.name + " is healthy despite the request failing; not failing over.");
                return sb2.toString();
        }
    }

    public OfflineFailoverMessage(LogEvent logEvent, FailoverCandidate failoverCandidate, byte b) {
        this.mode = b;
        this.history = logEvent;
        this.source = failoverCandidate;
    }
}
