// Stand-in for a library internal that the merged build names LoadEventListener (not served): only what EventDispatchTask, TaskRunnable2 use.
package unnamed;

public class LoadEventListener {
}
