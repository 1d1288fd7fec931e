// Stand-in for the billing SDK's log configuration (not served; merged build name LogConfig):
// messages below this level are not logged.
package unnamed;

public final class LogConfig {
    public static LogLevel level = LogLevel.INFO;
}
