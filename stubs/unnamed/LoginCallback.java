// Stand-in for a library internal that the merged build names LoginCallback: only the members the app's code uses.
package unnamed;

public class LoginCallback {
    public boolean appStart;
}
