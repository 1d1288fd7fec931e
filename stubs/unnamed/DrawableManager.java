// Stand-in for a library internal that the merged build names DrawableManager: only the members the app's code uses.
package unnamed;

public class DrawableManager {
    public Object loader;

    public static DrawableManager get() {
        return null;
    }
}
