// Stand-in for a library internal that the merged build names Runner: only the members the app's code uses.
package unnamed;

public interface Runner {

    public static void post(Runner runner, ActionRunnable actionRunnable) {
    }
}
