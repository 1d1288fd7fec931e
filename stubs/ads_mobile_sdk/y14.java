// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). y14: one
// latency trace; b() starts it, a(error) records an error, a() ends it into the tracker's list.
package ads_mobile_sdk;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class y14 {
    private final is0 eventId;
    private final List<String> traces;
    private final Function0<Long> clock;
    private long start;
    private Throwable error;

    public y14(is0 eventId, List<String> traces, Function0<Long> clock) {
        this.eventId = eventId;
        this.traces = traces;
        this.clock = clock;
    }

    public void b() {
        this.start = this.clock.invoke();
    }

    public void a(Throwable error) {
        this.error = error;
    }

    public void a() {
        this.traces.add(this.eventId + " " + (this.clock.invoke() - this.start) + "ms" + (this.error != null ? " " + this.error : ""));
    }
}
