// Stand-in for the work library's execution listener (not served internal; merged name): told when a
// unit of work finished and whether it should be rescheduled.
package unnamed;

public interface CompletionListener {
    void onExecuted(GenerationalId id, boolean needsReschedule);
}
