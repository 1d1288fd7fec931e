// Stand-in for the billing SDK's lazy start-up log messages as the merged build names them (StartupMessage): kind 14 tells that customer info is being fetched.
package unnamed;

public class StartupMessage implements Supplier2 {
    public final LogEvent event;
    public final byte kind;

    public StartupMessage(LogEvent event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 14:
                return "App foregrounded, fetching customer info.";
            default:
                return "Syncing on app start.";
        }
    }
}
