// Stand-in for a library internal that the merged build names WorkManagerHandle (not served): only what TaskRunnable2 uses.
package unnamed;

public class WorkManagerHandle {
}
