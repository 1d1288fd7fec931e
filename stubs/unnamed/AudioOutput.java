// Stand-in for a media player's audio sink statics as the merged build names them (AudioOutput): the shared executor that releases audio tracks, its lock, and how many releases are pending.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static ExecutorService releaseExecutor;
    public static int pendingReleaseCount;

    private AudioOutput() {
    }
}
