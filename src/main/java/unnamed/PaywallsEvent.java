/*
 * Serializable wrapper around one PaywallsData value, with equality and hashing based on that
 * value and a Paywalls(event=...) string form.
 */
package unnamed;

@Serializable2
public final class PaywallsEvent extends LazySerializedBase {

    public static final SerializerHolder15 Companion = new SerializerHolder15();

    public final PaywallsData event;

    public PaywallsEvent(PaywallsData paywallsData) {
        this.event = paywallsData;
    }

    /**
     * Seen is a bitmask of decoded fields, and bit 0 (value 1) must be set because event is
     * required. Otherwise the missing-field error is raised with the PaywallsSerializer
     * descriptor. For example, seen 0 or 2 fails, while 1 or 3 passes.
     */
    public PaywallsEvent(int seen, PaywallsData event) {
        super();
        if (1 != (seen & 1)) {
            Kind.throwMissingField(seen, 1, PaywallsSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.event = event;
            return;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaywallsEvent)) {
            return false;
        }
        PaywallsEvent other = (PaywallsEvent) object;
        if (!Objects2.equal(event, other.event)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return event.hashCode();
    }

    @Override
    public final String toString() {
        return "Paywalls(event=" + event + ")";
    }
}
