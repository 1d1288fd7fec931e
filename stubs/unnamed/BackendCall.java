// Stand-in for a library internal that the merged build names BackendCall: only the members the app's code uses.
package unnamed;

public class BackendCall {
    public Backend backend;
    public String str;

    public BackendCall(Backend backend, String str) {
        this.backend = backend;
        this.str = str;
    }
}
