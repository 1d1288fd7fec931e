// Stand-in for the billing SDK's store connector of a session (not served; merged name): the store
// client and whether it has been closed.
package unnamed;

public class SessionConnector {
    public final Client client = new Client();

    public static final class Client {
        public volatile boolean isClosed;
    }
}
