/*
 * Binds the inherited storage to a fixed JSON-lines file path and keeps the app context.
 */
package unnamed;

public final class DiagnosticEntriesStorage extends Event2 {

    public final AppContext context;

    public DiagnosticEntriesStorage(AppContext appContext) {
        super(appContext, "RevenueCat/diagnostics/diagnostic_entries.jsonl", null, null);
        this.context = appContext;
    }
}
