// Stand-in for a library observer of a task's source (not served; merged name), switching on its
// kind byte; kind 0 is registered by the task itself.
package unnamed;

public class SourceObserver {
    public final ObservedTask task;
    public final byte kind;

    public SourceObserver(ObservedTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }
}
