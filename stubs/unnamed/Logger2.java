// Stand-in for a library internal that the merged build names Logger2: only the members the app's code uses.
package unnamed;

public class Logger2 {
    public String url;
}
