// Stand-in for the logging library's entry point (not served): the tree in use.
package unnamed;

public final class Logging {
    public static LogTree tree = new LogTree();
}
