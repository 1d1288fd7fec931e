// Stand-in for a spring animation of the dynamic-animation library (not served; merged build
// name SpringMotion): its state per frame and the listeners told when it ends.
package unnamed;

import java.util.ArrayList;

public class SpringMotion {
    public long lastFrameTime;
    public float value;
    public float velocity;
    public boolean skipToEndRequested;
    public float pendingFinalPosition = Float.MAX_VALUE;
    public SpringModel spring = new SpringModel();
    public final ArrayList endListeners = new ArrayList();
    public boolean running;
    public boolean started;

    public void setPropertyValue(float value) {
        this.value = value;
    }
}
