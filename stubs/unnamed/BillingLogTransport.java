// Stand-in for the billing library's log transport (not served; merged name BillingLogTransport):
// hands log envelopes to the event transport, unless that could not be set up.
package unnamed;

import com.google.android.gms.internal.play_billing.zzkw;

public class BillingLogTransport {
    public final byte kind;
    public TransportHost.Transport transport;
    public boolean disabled;

    public BillingLogTransport(byte kind) {
        this.kind = kind;
    }

    public void log(zzkw envelope) {
        if (this.disabled || this.transport == null) {
            return;
        }
        this.transport.send(envelope);
    }
}
