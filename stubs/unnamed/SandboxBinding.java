// Stand-in for androidx javascriptengine's binding guard as the merged build names it (SandboxBinding): only one sandbox may be bound at a time.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;


public final class SandboxBinding {
    public static final AtomicBoolean bindAllowed = new AtomicBoolean(true);

    private SandboxBinding() {
    }
}
