// Stand-in for the frame callback of the dynamic-animation library (not served; merged build
// name FrameCallbackAdapter): runs the frame runnable on the next frame.
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    public void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}
