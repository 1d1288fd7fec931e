// Stand-in for the logging library's tree (not served): where log lines go.
package unnamed;

public class LogTree {
}
