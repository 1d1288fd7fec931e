// Stand-in for androidx javascriptengine's sandbox as the merged build names it (SandboxOwner): its service connection.
package unnamed;

public class SandboxOwner {
    public final SandboxServiceConnection connection;

    public SandboxOwner(SandboxServiceConnection connection) {
        this.connection = connection;
    }
}
