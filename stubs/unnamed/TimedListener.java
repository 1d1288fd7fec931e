// Stand-in for the billing SDK's timed customer-info listener under the merged build's name
// TimedListener (kind 16: a purchase restore): passes the answer on and keeps how long it took.
package unnamed;

import java.util.Date;

public final class TimedListener implements EventListener3 {
    public final byte kind;
    public final BillingSession session;
    public final Date start;
    public final EventListener3 listener;
    /** Milliseconds from the start to the answer; -1 until it came. */
    public long elapsed = -1;

    public TimedListener(BillingSession session, Date start, EventListener3 listener, byte kind) {
        this.kind = kind;
        this.session = session;
        this.start = start;
        this.listener = listener;
    }

    @Override
    public void onResult(ConsentData result) {
        this.elapsed = new Date().getTime() - this.start.getTime();
        this.listener.onResult(result);
    }

    @Override
    public void onEvent(ConsentEvent event) {
        this.elapsed = new Date().getTime() - this.start.getTime();
        this.listener.onEvent(event);
    }
}
