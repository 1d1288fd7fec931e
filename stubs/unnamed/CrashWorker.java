// Stand-in for the crash reporter's disk worker (an internal under a merged name): it holds the
// report persistence that non-fatal events are written to.
package unnamed;

public class CrashWorker {
    public Object persistence = new EventPersister();
}
