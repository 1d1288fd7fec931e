// Stand-in for the component runtime's executor that runs each task at once on the calling thread
// (not served; merged build name InlineExecutor).
package unnamed;

import java.util.concurrent.Executor;

public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
