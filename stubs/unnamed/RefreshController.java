// Stand-in for a library internal that the merged build names RefreshController: only the members the app's code uses.
package unnamed;

public class RefreshController {
    public LockHolder lock;
}
