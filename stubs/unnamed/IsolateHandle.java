// Stand-in for androidx javascriptengine's isolate as the merged build names it (IsolateHandle): the sandbox stub, the lock, the pending futures and the owning sandbox.
package unnamed;

import java.util.HashSet;


public class IsolateHandle {
    public final Object stub;
    public final Object lock = new Object();
    public final HashSet pendingCompleters = new HashSet();
    public final Object owner;

    public IsolateHandle(Object stub, Object owner) {
        this.stub = stub;
        this.owner = owner;
    }

    // A remote failure as the sandbox-dead error the futures fail with.
    public SandboxDeadError wrapRemoteError(Exception e) {
        return new SandboxDeadError(e);
    }
}
