// Stand-in for a library internal that the merged build names StartupMessage: only the members the app's code uses.
package unnamed;

public class StartupMessage {

    public Object invoke() {
        return null;
    }
}
