// Stand-in for a library internal that the merged build names yt2: only the members the app's code uses.
package unnamed;

public interface yt2 {

    public static Object getValue() {
        return null;
    }
}
