// Stand-in for the billing SDK's settings holder as the merged build names it (SessionSettings): the current settings.
package unnamed;

public class SessionSettings {
    public final Value current = new Value();

    public Value get() {
        return this.current;
    }

    public static final class Value {
        // Whether the app is in the background.
        public boolean value;
    }
}
