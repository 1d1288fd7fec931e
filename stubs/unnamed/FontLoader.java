// Stand-in for a library internal that the merged build names FontLoader (not served): only what SharedStateHolder, TaskRunnable2 use.
package unnamed;

public class FontLoader {
}
