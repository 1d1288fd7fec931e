// Stand-in for a library internal that the merged build names AppContextHolder (not served): only what ServiceDispatcher uses.
package unnamed;

public class AppContextHolder {
    public android.content.Context context;
}
