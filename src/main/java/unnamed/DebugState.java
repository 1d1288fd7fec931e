package unnamed;

/**
 * Debug switches of the login path. None is on: the fields only mark the places that a debug
 * build may trace.
 */
public final class DebugState {
    public boolean traceLogin;
}
