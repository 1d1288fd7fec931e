// Stand-in for a merged library's executor type (not served; merged into the original build
// under this name): runs the tasks handed to it.
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
