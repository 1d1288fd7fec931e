// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). b34: the
// latency tracker; a is its clock, b the recorded traces.
package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import unnamed.PendingFuture;

public class b34 {
    public final Function0<Long> a = System::currentTimeMillis;
    public final List<String> b = Collections.synchronizedList(new ArrayList<>());

    // Traces the event until the future completes.
    public void a(is0 eventId, PendingFuture future) {
        y14 trace = new y14(eventId, this.b, this.a);
        trace.b();
        future.whenComplete((value, error) -> {
            if (error != null) {
                trace.a(error);
            }
            trace.a();
        });
    }
}
