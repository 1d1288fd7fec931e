// Stand-in for the billing SDK's log level (merged build name LogLevel): ordered from most to least verbose.
package unnamed;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
