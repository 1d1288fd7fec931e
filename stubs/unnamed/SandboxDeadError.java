// Stand-in for androidx javascriptengine's termination info as the merged build names it (SandboxDeadError): turns into the exception a future fails with.
package unnamed;

public class SandboxDeadError {
    public final Exception cause;

    public SandboxDeadError(Exception cause) {
        this.cause = cause;
    }

    public RuntimeException toException() {
        return new IllegalStateException("JavaScriptSandbox is dead", this.cause);
    }
}
