// Stand-in for a library internal that the merged build names HandlerHolder: only the members the app's code uses.
package unnamed;

public class HandlerHolder {
    public android.os.Handler handler;
}
