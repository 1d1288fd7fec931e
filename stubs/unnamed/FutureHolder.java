// Stand-in for a library internal that the merged build names FutureHolder (not served): only what TaskRunnable2 uses.
package unnamed;

public class FutureHolder {
}
