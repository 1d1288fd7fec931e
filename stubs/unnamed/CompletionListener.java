// Stand-in for a library internal that the merged build names CompletionListener (not served): only what PlayerListener, TaskRunnable2 use.
package unnamed;

public class CompletionListener {
}
