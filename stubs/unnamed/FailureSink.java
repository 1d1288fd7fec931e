// Stand-in for small callbacks as the merged build names them (FailureSink): the consent SDK's debug-settings log and a non-null check.
package unnamed;

public interface FailureSink {
    void logDebug(Config debugSettings);

    void requireNonNull(String name);
}
