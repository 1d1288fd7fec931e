// Stand-in for the emoji library's load callback (not served internal; merged name): hands the font
// metadata or the failure to the future, then shuts the load executor down.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class LoadCallback {
    public final TextEscaper future;
    public final ThreadPoolExecutor executor;

    public LoadCallback(TextEscaper future, ThreadPoolExecutor executor) {
        this.future = future;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        try {
            this.future.onLoaded(metadata);
        } finally {
            this.executor.shutdown();
        }
    }

    public void onFailed(Throwable throwable) {
        try {
            this.future.onFailed(throwable);
        } finally {
            this.executor.shutdown();
        }
    }
}
