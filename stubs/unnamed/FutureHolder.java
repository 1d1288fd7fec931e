// Stand-in for a library's holder of a running job's result (not served; merged name).
package unnamed;

import java.util.concurrent.Future;

public class FutureHolder {
    public final Future future;

    public FutureHolder(Future future) {
        this.future = future;
    }
}
