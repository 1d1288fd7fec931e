// Stand-in for the billing SDK's log level enum (not served; merged name vz2), lowest first.
package unnamed;

public enum vz2 {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
