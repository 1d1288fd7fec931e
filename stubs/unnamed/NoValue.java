// Stand-in for a library internal that the merged build names NoValue (not served): only what LazyValueTask, TaskInvoker use.
package unnamed;

public class NoValue {
    public static final NoValue INSTANCE = new NoValue();
}
