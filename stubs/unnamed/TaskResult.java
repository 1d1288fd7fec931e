// Stand-in for the cloud storage SDK's result of a finished task (not served): what the task
// produced.
package unnamed;

public interface TaskResult {
    Object getResult();
}
