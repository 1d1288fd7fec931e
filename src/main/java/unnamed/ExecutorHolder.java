package unnamed;

/**
 * A pending read of an asset for an executor configuration: the configuration, and the callback
 * to register with it and tell of the outcome.
 */
public final class ExecutorHolder {
    public final ExecutorConfig executorConfig;
    public final ErrorCallback callback;

    public ExecutorHolder(ExecutorConfig executorConfig, ErrorCallback callback) {
        this.executorConfig = executorConfig;
        this.callback = callback;
    }
}
