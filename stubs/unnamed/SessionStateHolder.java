// Stand-in for the billing SDK's session state as the merged build names it (SessionStateHolder): the current state.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;


public class SessionStateHolder {
    public final AtomicReference current = new AtomicReference();
}
